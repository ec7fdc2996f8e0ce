/* Stands in for Compose UI locals read by lists: the layout context and a boolean setting. */
package unnamed;

public final class UiLocals {
    public static final LocalKey LOCAL_LAYOUT_CONTEXT = new LocalKey(new LayoutContext());
    public static final LocalKey LOCAL_SETTING = new LocalKey(Boolean.FALSE);
}
