/* Stands in for Kotlin and Compose helpers: null-safe equality and padding. */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CommonUtils {
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Adds horizontal and vertical padding in dp; bit 1 of defaults leaves horizontal 0, bit 2 vertical. */
    public static UiModifier withPadding(UiModifier modifier, float horizontal, float vertical, int defaults) {
        float h = (defaults & 1) != 0 ? 0.0F : horizontal;
        float v = (defaults & 2) != 0 ? 0.0F : vertical;
        return modifier.then(new PaddingSpec(h, v, h, v));
    }
}
