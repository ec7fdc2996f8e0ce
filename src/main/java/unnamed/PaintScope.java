/*
 * Draws onto an android Canvas of a given size. Colours are packed Color longs; offsets and sizes
 * are packed Points. The static draw calls take a defaults mask as their last argument, whose bits
 * say which of the optional arguments the caller left out (their defaults: alpha 1, a fill).
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public final class PaintScope {
    public final Canvas canvas;
    /** The canvas with its size, as the text painting reads them. */
    public final DrawContext drawContext;
    private final float density;

    /** size is the packed width and height in pixels, density the pixels per dp. */
    public PaintScope(Canvas canvas, long size, float density) {
        this.canvas = canvas;
        this.drawContext = new DrawContext(new DrawCanvas(canvas), size);
        this.density = density;
    }

    public long size() {
        return drawContext.size();
    }

    /** Pixels for a length in dp. */
    public float toPx(float dp) {
        return dp * density;
    }

    public DrawContext drawContext() {
        return drawContext;
    }

    public void drawOval(long color, long topLeft, long size, Stroke style) {
        canvas.drawOval(rect(topLeft, size), paint(color, 1.0F, style));
    }

    /** A rectangle filled at full alpha; the mask changes nothing here. */
    public static void drawRectDefault(PaintScope scope, long color, long topLeft, long size, int defaults) {
        scope.canvas.drawRect(rect(topLeft, size), paint(color, 1.0F, null));
    }

    /** corner packs the x and y radii; a null style fills. */
    public static void drawRoundRect(PaintScope scope, long color, long topLeft, long size, long corner, Stroke style, int defaults) {
        scope.canvas.drawRoundRect(rect(topLeft, size), Point.x(corner), Point.y(corner), paint(color, 1.0F, style));
    }

    /** Bit 2 of defaults leaves alpha at 1; a null style fills. */
    public static void drawPathDefault(PaintScope scope, PathBuilder path, long color, float alpha, Stroke style, int defaults) {
        scope.canvas.drawPath(path.path, paint(color, (defaults & 4) != 0 ? 1.0F : alpha, style));
    }

    /**
     * A line of the given width. Bit 4 of defaults leaves the cap butt, else the caller asked for
     * a round one; bit 6 leaves alpha at 1.
     */
    public static void drawLineDefault(PaintScope scope, long color, long start, long end, float width, float alpha, int defaults) {
        Paint paint = paint(color, (defaults & 64) != 0 ? 1.0F : alpha, new Stroke(width, 0.0F, (defaults & 16) != 0 ? 0 : 1, 0, 10));
        scope.canvas.drawLine(Point.x(start), Point.y(start), Point.x(end), Point.y(end), paint);
    }

    private static RectF rect(long topLeft, long size) {
        float left = Point.x(topLeft);
        float top = Point.y(topLeft);
        return new RectF(left, top, left + Point.x(size), top + Point.y(size));
    }

    private static Paint paint(long color, float alpha, Stroke style) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.toArgb(Color.withAlpha(Color.alpha(color) * alpha, color)));
        if (style != null) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(style.width);
            paint.setStrokeMiter(style.miter);
            paint.setStrokeCap(Paint.Cap.values()[style.cap]);
            paint.setStrokeJoin(Paint.Join.values()[style.join]);
        }
        return paint;
    }
}
