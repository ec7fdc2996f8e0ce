/*
 * applyTo sets both Paint flags on every call, so mask 3 turns both on and NONE, mask 0, turns
 * both off.
 */
package unnamed;

import android.graphics.Paint;

/** Text decoration lines: bit 1 underlines, bit 2 strikes through. */
public final class Decoration {
    public static final Decoration NONE = new Decoration(0);

    public final int mask;

    public Decoration(int mask) {
        this.mask = mask;
    }

    void applyTo(Paint paint) {
        paint.setUnderlineText((mask & 1) != 0);
        paint.setStrikeThruText((mask & 2) != 0);
    }
}
