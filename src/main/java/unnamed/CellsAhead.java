/*
 * The straight run of cells ahead of a piece's head, from the next cell up to the board's edge.
 */
package unnamed;

import java.util.AbstractList;

public final class CellsAhead extends AbstractList<Cell> {
    private final Cell head;
    private final Direction direction;
    private final int count;

    public CellsAhead(Cell head, Direction direction, Board board) {
        this.head = head;
        this.direction = direction;
        int steps = 0;
        while (board.contains(at(steps, head, direction))) {
            steps++;
        }
        this.count = steps;
    }

    private static Cell at(int index, Cell head, Direction direction) {
        return new Cell(head.column + direction.dx * (index + 1), head.row + direction.dy * (index + 1));
    }

    @Override
    public Cell get(int index) {
        return at(index, head, direction);
    }

    @Override
    public int size() {
        return count;
    }
}
