/*
 * The level table and the grid picker for levels past it.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class LevelTable {
    /** Tiers by first level: grid columns and rows, piece count range, length range, ramp length. */
    public static final List<LevelTier> TIERS = Arrays.asList(
            new LevelTier(1, 4, 5, 2, 3, 2, 3, 3),
            new LevelTier(4, 5, 5, 3, 5, 2, 4, 6),
            new LevelTier(10, 5, 7, 4, 6, 2, 4, 10),
            new LevelTier(20, 6, 8, 5, 8, 3, 5, 15),
            new LevelTier(35, 7, 9, 7, 10, 3, 6, 15),
            new LevelTier(50, 8, 10, 9, 12, 3, 7, 15),
            new LevelTier(65, 9, 12, 11, 14, 3, 8, 20));

    /**
     * The smallest portrait grid holding at least cells squares: columns near the square root of
     * three quarters of the budget, never under 5, and as many rows as the budget then needs.
     */
    public static Board boardFor(int cells) {
        int columns = Math.max(5, (int) Math.round(Math.sqrt(cells * 0.75)));
        return new Board(columns, Math.max(columns, (cells + columns - 1) / columns));
    }

    private LevelTable() {
    }
}
