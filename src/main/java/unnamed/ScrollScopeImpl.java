package unnamed;

/** The scope an animated scroll dispatches its frames in. */
public final class ScrollScopeImpl {
    public final ScrollLogic logic;

    public ScrollScopeImpl(ScrollLogic logic) {
        this.logic = logic;
    }
}
