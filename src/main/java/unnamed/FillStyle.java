/*
 * A single shared DrawStyle that sets a Paint to fill glyphs rather than stroke them.
 */
package unnamed;

import android.graphics.Paint;

/** Fills the glyphs. */
public final class FillStyle extends DrawStyle {
    public static final FillStyle INSTANCE = new FillStyle();

    private FillStyle() {
    }

    @Override
    void applyTo(Paint paint) {
        paint.setStyle(Paint.Style.FILL);
    }
}
