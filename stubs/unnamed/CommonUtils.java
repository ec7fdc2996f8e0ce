/* Stands in for a Compose helper: padding. */
package unnamed;

public final class CommonUtils {
    /** Adds horizontal and vertical padding in dp; bit 1 of defaults leaves horizontal 0, bit 2 vertical. */
    public static UiModifier withPadding(UiModifier modifier, float horizontal, float vertical, int defaults) {
        float h = (defaults & 1) != 0 ? 0.0F : horizontal;
        float v = (defaults & 2) != 0 ? 0.0F : vertical;
        return modifier.then(new PaddingSpec(h, v, h, v));
    }
}
