/*
 * Where a board sits in an area: square cells as large as fit with half a cell to spare on every
 * side (room for the frame), the grid centred.
 */
package unnamed;

public final class BoardLayout {
    public final float cellSize;
    /** The grid's top-left corner in pixels. */
    public final float originX;
    public final float originY;

    /** size is the packed width and height of the area. */
    public BoardLayout(Board board, long size) {
        float width = Point.x(size);
        float height = Point.y(size);
        cellSize = Math.min(width / (board.columns + 1), height / (board.rows + 1));
        originX = (width - board.columns * cellSize) / 2.0F;
        originY = (height - board.rows * cellSize) / 2.0F;
    }

    /** The packed centre of cell. */
    public long centerOf(Cell cell) {
        return Point.of(originX + (cell.column + 0.5F) * cellSize, originY + (cell.row + 0.5F) * cellSize);
    }
}
