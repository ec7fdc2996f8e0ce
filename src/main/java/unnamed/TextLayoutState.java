package unnamed;

/**
 * The drawing state of one text field: its current layout, the selection and delete-preview
 * ranges to highlight, the highlight paint and color, and the IME actions the field runs.
 */
public final class TextLayoutState {
    public LayoutHolder holder;
    public final MutableValue selectionRange = EffectUtils.createMutableState(new TextRange(0L));
    public final MutableValue previewRange = EffectUtils.createMutableState(new TextRange(0L));
    public final PaintHandle highlightPaint = new PaintHandle();
    public final long highlightColor;
    public final AuthSessionManager actions;
    public final KeyboardActionRunner keyboardActions = new KeyboardActionRunner(this);

    /** actions runs the IME actions (an AuthSessionManager built on a SoftKeyboard). */
    public TextLayoutState(long highlightColor, AuthSessionManager actions) {
        this.highlightColor = highlightColor;
        this.actions = actions;
    }

    public LayoutHolder layout() {
        return holder;
    }
}
