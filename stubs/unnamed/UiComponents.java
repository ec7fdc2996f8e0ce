/* Stands in for Compose UI pieces: text units, spacers, the scrollable area, and the account screen's labels. */
package unnamed;

import android.view.View;

public final class UiComponents {
    public static final RestartableLambda ATTACH_BUTTON_CONTENT = UiHelpers.contentLambdaTen;
    public static final RestartableLambda SUBMIT_BUTTON_CONTENT = UiHelpers.contentLambdaEleven;
    public static final RestartableLambda SIGNED_IN_BUTTON_CONTENT = UiHelpers.contentLambdaTwelve;
    public static final RestartableLambda FIRST_FIELD_LABEL = new RestartableLambda(-1911106014, new ContentLambda(0), false);
    public static final RestartableLambda SECOND_FIELD_LABEL = new RestartableLambda(-1302164579, new ContentLambda(1), false);
    public static final RestartableLambda SECOND_FIELD_EXTRA = new RestartableLambda(1044376526, new ContentLambda(2), false);
    public static final RestartableLambda EXTRA_BUTTON_CONTENT = new RestartableLambda(-318236011, new ContentLambda(3), false);
    static final RestartableLambda BACK_CONTENT = new RestartableLambda(1722148430, new ContentLambda(4), false);
    static final RestartableLambda CANCEL_CONTENT = new RestartableLambda(-671409312, new ContentLambda(5), false);

    /** A size of sp scaled pixels, packed as its float bits with the sp type above them. */
    public static long textUnit(int sp) {
        return 0x100000000L | Float.floatToRawIntBits(sp) & 0xffffffffL;
    }

    /** Empty space sized by modifier. */
    public static void spacer(UiComposer composer, UiModifier modifier) {
        modifier.applyTo(composer.leaf(View::new));
    }

    /** The list's area; when scrolling is enabled it follows the scroll position. */
    public static UiModifier scrollableArea(UiModifier modifier, ListState state, ScrollAxis axis, ItemAlignment alignment,
            boolean enabled, ScrollBehavior behavior, MutableValue position) {
        return enabled ? modifier.then(new ScrollHandle(position)) : modifier;
    }
}
