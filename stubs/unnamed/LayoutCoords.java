/* Stands in for Compose UI's layout coordinates: those of an Android view. Offsets are packed floats, x high, y low. */
package unnamed;

import android.view.View;

public final class LayoutCoords {
    public final View view;

    public LayoutCoords(View view) {
        this.view = view;
    }

    /** Maps a local offset to window coordinates. */
    public long localToWindow(long offset) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        float x = Float.intBitsToFloat((int) (offset >> 32)) + location[0];
        float y = Float.intBitsToFloat((int) offset) + location[1];
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    /** The parent view's coordinates, or null at the top. */
    public LayoutCoords getParentCoords() {
        return view.getParent() instanceof View ? new LayoutCoords((View) view.getParent()) : null;
    }
}
