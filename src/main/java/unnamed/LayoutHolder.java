package unnamed;

/** A field's current text layout and the height of its view, which a page move scrolls by. */
public final class LayoutHolder {
    public final LayoutResult value;
    public final float viewHeight;

    public LayoutHolder(LayoutResult value, float viewHeight) {
        this.value = value;
        this.viewHeight = viewHeight;
    }
}
