package unnamed;

import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * One paragraph of field text laid out by Android's StaticLayout, held in f. Horizontal positions
 * take an upstream flag: at an offset that ends one line and starts the next, upstream reads the
 * end of the earlier line.
 */
public final class ne2 {
    public final Layout f;
    private final int maxLines;

    public ne2(CharSequence text, TextPaint paint, int width, int maxLines) {
        this.f = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width).setMaxLines(maxLines).build();
        this.maxLines = maxLines;
    }

    /** The end offset of line, past any trailing newline. */
    public int f(int line) {
        return f.getLineEnd(line);
    }

    /** The primary horizontal position of offset. */
    public float h(int offset, boolean upstream) {
        return atUpstreamEnd(offset, upstream) ? lineEndX(offset) : f.getPrimaryHorizontal(offset);
    }

    /** The secondary horizontal position of offset. */
    public float i(int offset, boolean upstream) {
        return atUpstreamEnd(offset, upstream) ? lineEndX(offset) : f.getSecondaryHorizontal(offset);
    }

    private boolean atUpstreamEnd(int offset, boolean upstream) {
        return upstream && da5.D(f, offset, true) != f.getLineForOffset(offset);
    }

    private float lineEndX(int offset) {
        int line = da5.D(f, offset, true);
        return f.getParagraphDirection(line) == Layout.DIR_RIGHT_TO_LEFT ? f.getLineLeft(line) : f.getLineRight(line);
    }

    public float height() {
        return f.getHeight();
    }

    public boolean didExceedMaxLines() {
        return f.getLineCount() >= maxLines && f.getLineEnd(f.getLineCount() - 1) < f.getText().length();
    }

    /** Paints the text in one solid color (a packed Color) with the given decoration, shadow and style. */
    public void paint(DrawCanvas canvas, long color, Decoration decoration, Shadow shadow, DrawStyle drawStyle) {
        TextPaint paint = f.getPaint();
        paint.setShader(null);
        paint.setColor(Color.toArgb(color));
        draw(canvas, paint, decoration, shadow, drawStyle);
    }

    void draw(DrawCanvas canvas, TextPaint paint, Decoration decoration, Shadow shadow, DrawStyle drawStyle) {
        decoration.applyTo(paint);
        shadow.applyTo(paint);
        drawStyle.applyTo(paint);
        f.draw(canvas.canvas);
        paint.setStyle(Paint.Style.FILL);
    }
}
