package unnamed;

import kotlin.math.MathKt;

/** Rounding of kotlin-stdlib; NaN throws. */
public final class Rounding {
    private Rounding() {
    }

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }
}
