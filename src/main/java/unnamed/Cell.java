/*
 * One square of the board, by column and row counted from the top-left.
 */
package unnamed;

/** Compared by value, so equal cells meet in sets and as map keys. */
public final class Cell {
    public final int column;
    public final int row;

    public Cell(int column, int row) {
        this.column = column;
        this.row = row;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Cell && ((Cell) other).column == column && ((Cell) other).row == row;
    }

    @Override
    public int hashCode() {
        return column * 31 + row;
    }
}
