/*
 * One layout attempt's working state. The generator fills the slots: a the grid (Board), b the
 * placed pieces, c the occupied cells, d a Boolean per piece, e an Integer per piece counting the
 * later cells put in its way, f a map from cell to the indices of pieces whose way it lies in.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class je3 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;

    /** The cells piece must cross to leave the board: its head's run to the edge. */
    public f41 d(Piece piece) {
        return new f41((Cell) piece.cells.get(piece.cells.size() - 1), piece.direction, (Board) a);
    }

    /** How many ways of placed pieces the piece's cells would block, one per cell and piece. */
    public int e(Piece piece) {
        int blocked = 0;
        for (Object cell : piece.cells) {
            List pieces = (List) ((Map) f).get(cell);
            if (pieces != null) {
                blocked += pieces.size();
            }
        }
        return blocked;
    }
}
