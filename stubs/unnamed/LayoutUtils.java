/* Stands in for Compose UI's layout-coordinate helpers. */
package unnamed;

import android.view.View;

public final class LayoutUtils {
    /** The view's own bounds; with clip, cut to the part inside its parent. */
    public static FloatRect boundsOf(LayoutCoords coords, boolean clip) {
        View view = coords.view;
        float left = 0.0F;
        float top = 0.0F;
        float right = view.getWidth();
        float bottom = view.getHeight();
        if (clip && view.getParent() instanceof View) {
            View parent = (View) view.getParent();
            left = Math.max(left, -view.getLeft());
            top = Math.max(top, -view.getTop());
            right = Math.min(right, parent.getWidth() - view.getLeft());
            bottom = Math.min(bottom, parent.getHeight() - view.getTop());
        }
        return new FloatRect(left, top, right, bottom);
    }
}
