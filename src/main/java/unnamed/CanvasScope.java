package unnamed;

/** A draw scope over one draw context; size is the context's packed float size. */
public final class CanvasScope {
    public final DrawContext drawContext;

    public CanvasScope(DrawContext drawContext) {
        this.drawContext = drawContext;
    }

    public long size() {
        return drawContext.size();
    }
}
