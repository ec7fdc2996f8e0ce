/*
 * Direction helpers for the level generator.
 */
package unnamed;

public final class Directions {
    /** The direction one step leads from from to to, or null when they are not neighbours. */
    public static Direction between(Cell from, Cell to) {
        for (Direction direction : Direction.values()) {
            if (from.column + direction.dx == to.column && from.row + direction.dy == to.row) {
                return direction;
            }
        }
        return null;
    }

    private Directions() {
    }
}
