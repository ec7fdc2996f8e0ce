package unnamed;

import android.graphics.Paint;

/** An Android Paint set from packed Color values. */
public final class PaintHandle {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void setColor(long color) {
        paint.setColor(Color.toArgb(color));
    }
}
