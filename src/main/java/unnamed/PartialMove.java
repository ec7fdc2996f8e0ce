/*
 * A piece's way off the board: its own cells, then the cells ahead of its head to the edge and as
 * many beyond it as the piece is long, so the piece slides clear.
 */
package unnamed;

import java.util.ArrayList;

public final class PartialMove {
    public final Piece piece;
    public final ArrayList cells;

    public PartialMove(Piece piece, ArrayList cells) {
        this.piece = piece;
        this.cells = cells;
    }
}
