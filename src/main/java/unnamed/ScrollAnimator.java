package unnamed;

/** Animates a scroll along scrollLogic's axis; forward false runs the frames' deltas backwards. */
public final class ScrollAnimator {
    public final boolean forward;
    public final ScrollLogic scrollLogic;

    public ScrollAnimator(boolean forward, ScrollLogic scrollLogic) {
        this.forward = forward;
        this.scrollLogic = scrollLogic;
    }
}
