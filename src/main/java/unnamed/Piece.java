/*
 * One piece of a level: a path of cells from its tail to its head, pointing in the direction it
 * leaves by. The id is the generator round that made it.
 */
package unnamed;

import java.util.List;

public final class Piece {
    public final int id;
    public final List cells;
    public final Direction direction;

    public Piece(int id, List cells, Direction direction) {
        this.id = id;
        this.cells = cells;
        this.direction = direction;
    }
}
