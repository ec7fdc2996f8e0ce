package unnamed;

import android.graphics.Paint;

/** How glyphs are drawn: filled or outlined. */
public abstract class DrawStyle {
    abstract void applyTo(Paint paint);
}
