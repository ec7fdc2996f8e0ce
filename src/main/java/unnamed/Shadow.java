package unnamed;

import android.graphics.Paint;

/** A text shadow: packed Color, packed float offset and blur radius. NONE draws no shadow. */
public final class Shadow {
    public static final Shadow NONE = new Shadow(0L, 0L, 0.0F);

    public final long color;
    public final long offset;
    public final float blurRadius;

    public Shadow(long color, long offset, float blurRadius) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }

    void applyTo(Paint paint) {
        if (this == NONE) {
            paint.clearShadowLayer();
        } else {
            paint.setShadowLayer(Math.max(blurRadius, Float.MIN_VALUE), Float.intBitsToFloat((int) (offset >> 32)),
                    Float.intBitsToFloat((int) offset), Color.toArgb(color));
        }
    }
}
