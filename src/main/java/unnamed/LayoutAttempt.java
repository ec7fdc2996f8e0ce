/*
 * One layout attempt's working state. The generator fills the slots: the grid (Board), the placed
 * pieces, the occupied cells, a Boolean per piece, an Integer per piece counting the later cells put
 * in its way, and a map from cell to the indices of pieces whose way it lies in.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class LayoutAttempt {
    public Object board;
    public Object pieces;
    public Object occupied;
    public Object solvable;
    public Object blockedCounts;
    public Object waysByCell;

    /** The cells piece must cross to leave the board: its head's run to the edge. */
    public CellsAhead cellsAhead(Piece piece) {
        return new CellsAhead((Cell) piece.cells.get(piece.cells.size() - 1), piece.direction, (Board) board);
    }

    /** How many ways of placed pieces the piece's cells would block, one per cell and piece. */
    public int blockedWays(Piece piece) {
        int blocked = 0;
        for (Object cell : piece.cells) {
            List pieces = (List) ((Map) waysByCell).get(cell);
            if (pieces != null) {
                blocked += pieces.size();
            }
        }
        return blocked;
    }
}
