/* Stands in for Compose's size modifiers. */
package unnamed;

public final class Sizing {
    public static final SizeModifier FILL_SIZE = new SizeModifier(SizeModifier.FILL, SizeModifier.FILL);
    public static final SizeModifier FILL_WIDTH = new SizeModifier(SizeModifier.FILL, Float.NaN);

    public static UiModifier height(UiModifier modifier, float height) {
        return modifier.then(new SizeModifier(Float.NaN, height));
    }
}
