/* Stands in for the lazy list's scroll semantics state. */
package unnamed;

public final class ScrollSemanticsState {
    public ScrollSemanticsState(ListState state) {
    }
}
