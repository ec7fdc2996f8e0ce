package unnamed;

/** The canvas a draw scope paints on and its packed size; transform reaches back to this context. */
public final class DrawContext {
    private final DrawCanvas canvas;
    private long size;
    public final Object transform = new TransformHolder(this);

    public DrawContext(DrawCanvas canvas, long size) {
        this.canvas = canvas;
        this.size = size;
    }

    public DrawCanvas canvas() {
        return canvas;
    }

    public long size() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
