package unnamed;

/** What text is painted with: a packed Color, or a brush at an alpha. */
public class Foreground {
    private final long color;
    private final Brush brush;
    private final float alpha;

    public Foreground(long color) {
        this(color, null, 1.0F);
    }

    public Foreground(Brush brush, float alpha) {
        // 16 is the packed unspecified color.
        this(16L, brush, alpha);
    }

    Foreground(long color, Brush brush, float alpha) {
        this.color = color;
        this.brush = brush;
        this.alpha = alpha;
    }

    public long color() {
        return color;
    }

    public Brush brush() {
        return brush;
    }

    public float alpha() {
        return alpha;
    }
}
