/*
 * Number helpers (kotlin.ranges).
 */
package unnamed;

import kotlin.ranges.RangesKt;

public final class MathUtil {
    /** value held within min..max. */
    public static float clamp(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    private MathUtil() {
    }
}
