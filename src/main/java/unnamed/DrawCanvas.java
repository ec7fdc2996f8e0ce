/*
 * Forwards path drawing, save and restore, translation and clipping to an Android Canvas;
 * clipToRect first unpacks a FloatRect's packed corner and size into edges.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;

/** Draws onto an Android Canvas. */
public final class DrawCanvas {
    public final Canvas canvas;

    public DrawCanvas(Canvas canvas) {
        this.canvas = canvas;
    }

    public void drawPath(Path path, PaintHandle paint) {
        canvas.drawPath(path, paint.paint);
    }

    public void save() {
        canvas.save();
    }

    public void restore() {
        canvas.restore();
    }

    public void translate(float dx, float dy) {
        canvas.translate(dx, dy);
    }

    /** op 0 keeps drawing outside the rectangle, op 1 inside it. */
    public void clipRect(float left, float top, float right, float bottom, int op) {
        // Any op other than 0 clips inside, so only 0 excludes the rectangle; Canvas.clipOutRect
        // exists from API 26 on.
        if (op == 0) {
            canvas.clipOutRect(left, top, right, bottom);
        } else {
            canvas.clipRect(left, top, right, bottom);
        }
    }

    /** Keeps drawing inside bounds. */
    public static void clipToRect(DrawCanvas canvas, FloatRect bounds) {
        long topLeft = bounds.topLeft();
        long size = bounds.size();
        // Each packed long holds two float bit patterns, x or width in the high 32 bits and y or
        // height in the low, so left 10, top 5, width 100 and height 40 clip to 10..110 across and
        // 5..45 down.
        float left = Float.intBitsToFloat((int) (topLeft >> 32));
        float top = Float.intBitsToFloat((int) topLeft);
        canvas.clipRect(left, top, left + Float.intBitsToFloat((int) (size >> 32)), top + Float.intBitsToFloat((int) size), 1);
    }
}
