/*
 * The board's grid size: columns across and rows down.
 */
package unnamed;

/** Compared by value, so a recomputed grid of the same size counts as unchanged. */
public final class Board {
    public final int columns;
    public final int rows;

    public Board(int columns, int rows) {
        this.columns = columns;
        this.rows = rows;
    }

    /** True when the cell lies on the grid. */
    public boolean contains(Cell cell) {
        return cell.column >= 0 && cell.column < columns && cell.row >= 0 && cell.row < rows;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Board && ((Board) other).columns == columns && ((Board) other).rows == rows;
    }

    @Override
    public int hashCode() {
        return columns * 31 + rows;
    }
}
