/*
 * Checks pieces against the others on one board.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class ExitChecker {
    private final Board board;
    private final HashSet<Object> occupied = new HashSet<>();

    public ExitChecker(Board board, List pieces) {
        this.board = board;
        for (Object piece : pieces) {
            occupied.addAll(((Piece) piece).cells);
        }
    }

    /**
     * The move that takes piece off the board, or null when any cell ahead of its head, its own
     * included, is taken.
     */
    public PartialMove exitMove(Piece piece) {
        CellsAhead ahead = new CellsAhead((Cell) piece.cells.get(piece.cells.size() - 1), piece.direction, board);
        for (Cell cell : ahead) {
            if (occupied.contains(cell)) {
                return null;
            }
        }
        ArrayList cells = new ArrayList<>(piece.cells);
        cells.addAll(ahead);
        Cell last = (Cell) cells.get(cells.size() - 1);
        for (int i = 1; i <= piece.cells.size(); i++) {
            cells.add(new Cell(last.column + piece.direction.dx * i, last.row + piece.direction.dy * i));
        }
        return new PartialMove(piece, cells);
    }
}
