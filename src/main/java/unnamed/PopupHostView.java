/*
 * The view that hosts a popup: it keeps the parent's coordinates and the content size, and places
 * itself at the parent's window position.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public class PopupHostView extends FrameLayout {
    public LayoutCoords parentCoords;
    public BoxedSize popupContentSize;

    public PopupHostView(Context context) {
        super(context);
    }

    public void updateParentCoords(LayoutCoords coords) {
        parentCoords = coords;
        updatePosition();
    }

    public void setPopupContentSize(BoxedSize size) {
        popupContentSize = size;
    }

    /** Moves to the parent's top-left in window coordinates once both parent and size are known. */
    public void updatePosition() {
        if (parentCoords == null || popupContentSize == null) {
            return;
        }
        long origin = parentCoords.localToWindow(0L);
        setX(Float.intBitsToFloat((int) (origin >> 32)));
        setY(Float.intBitsToFloat((int) (origin & 0xffffffffL)));
    }
}
