/*
 * Range helpers (kotlin.ranges).
 */
package unnamed;

import kotlin.ranges.RangesKt;

public final class lr5 {
    /** value held within min..max. */
    public static int m(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    private lr5() {
    }
}
