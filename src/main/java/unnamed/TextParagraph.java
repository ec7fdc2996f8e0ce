package unnamed;

import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * One paragraph of field text laid out by Android's StaticLayout, held in layout. Horizontal positions
 * take an upstream flag: at an offset that ends one line and starts the next, upstream reads the
 * end of the earlier line.
 */
public final class TextParagraph {
    public final Layout layout;
    private final int maxLines;

    public TextParagraph(CharSequence text, TextPaint paint, int width, int maxLines) {
        this.layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width).setMaxLines(maxLines).build();
        this.maxLines = maxLines;
    }

    /** The end offset of line, past any trailing newline. */
    public int lineEnd(int line) {
        return layout.getLineEnd(line);
    }

    /** The primary horizontal position of offset. */
    public float primaryHorizontal(int offset, boolean upstream) {
        return atUpstreamEnd(offset, upstream) ? lineEndX(offset) : layout.getPrimaryHorizontal(offset);
    }

    /** The secondary horizontal position of offset. */
    public float secondaryHorizontal(int offset, boolean upstream) {
        return atUpstreamEnd(offset, upstream) ? lineEndX(offset) : layout.getSecondaryHorizontal(offset);
    }

    private boolean atUpstreamEnd(int offset, boolean upstream) {
        return upstream && LayoutLines.lineAt(layout, offset, true) != layout.getLineForOffset(offset);
    }

    private float lineEndX(int offset) {
        int line = LayoutLines.lineAt(layout, offset, true);
        return layout.getParagraphDirection(line) == Layout.DIR_RIGHT_TO_LEFT ? layout.getLineLeft(line) : layout.getLineRight(line);
    }

    public float height() {
        return layout.getHeight();
    }

    public boolean didExceedMaxLines() {
        return layout.getLineCount() >= maxLines && layout.getLineEnd(layout.getLineCount() - 1) < layout.getText().length();
    }

    /** Paints the text in one solid color (a packed Color) with the given decoration, shadow and style. */
    public void paint(DrawCanvas canvas, long color, Decoration decoration, Shadow shadow, DrawStyle drawStyle) {
        TextPaint paint = layout.getPaint();
        paint.setShader(null);
        paint.setColor(Color.toArgb(color));
        draw(canvas, paint, decoration, shadow, drawStyle);
    }

    void draw(DrawCanvas canvas, TextPaint paint, Decoration decoration, Shadow shadow, DrawStyle drawStyle) {
        decoration.applyTo(paint);
        shadow.applyTo(paint);
        drawStyle.applyTo(paint);
        layout.draw(canvas.canvas);
        paint.setStyle(Paint.Style.FILL);
    }
}
