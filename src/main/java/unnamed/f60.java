/*
 * The level table and the grid picker for levels past it.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class f60 {
    /** Tiers by first level: grid columns and rows, piece count range, length range, ramp length. */
    public static final List<e60> a = Arrays.asList(
            new e60(1, 4, 5, 2, 3, 2, 3, 3),
            new e60(4, 5, 5, 3, 5, 2, 4, 6),
            new e60(10, 5, 7, 4, 6, 2, 4, 10),
            new e60(20, 6, 8, 5, 8, 3, 5, 15),
            new e60(35, 7, 9, 7, 10, 3, 6, 15),
            new e60(50, 8, 10, 9, 12, 3, 7, 15),
            new e60(65, 9, 12, 11, 14, 3, 8, 20));

    /**
     * The smallest portrait grid holding at least cells squares: columns near the square root of
     * three quarters of the budget, never under 5, and as many rows as the budget then needs.
     */
    public static Board a(int cells) {
        int columns = Math.max(5, (int) Math.round(Math.sqrt(cells * 0.75)));
        return new Board(columns, Math.max(columns, (cells + columns - 1) / columns));
    }

    private f60() {
    }
}
