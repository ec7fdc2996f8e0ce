/* Stands in for the lazy list's scroll semantics state. */
package unnamed;

public final class ScrollSemanticsState {
    final ListState state;

    public ScrollSemanticsState(ListState state) {
        this.state = state;
    }
}
