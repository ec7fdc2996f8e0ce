/*
 * The four ways a piece can point, as a step of one cell: dx across, dy down.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Ordinals 0 and 2 are horizontal, 1 and 3 vertical. */
public enum Direction {
    RIGHT(1, 0),
    DOWN(0, 1),
    LEFT(-1, 0),
    UP(0, -1);

    /** All four directions in ordinal order. */
    public static final EnumEntries<Direction> entries = EnumEntriesKt.enumEntries(values());

    public final int dx;
    public final int dy;

    Direction(int dx, int dy) {
        this.dx = dx;
        this.dy = dy;
    }
}
