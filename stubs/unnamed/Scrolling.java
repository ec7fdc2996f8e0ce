/* Stands in for Compose's scrollable modifier. */
package unnamed;

public final class Scrolling {
    public static UiModifier scrollable(ScrollbarState state, Object interactions, ScrollAxis axis) {
        return state;
    }
}
