/* Stands in for Compose's scroll state: the scroll offset in pixels, applied to the view it is set on. */
package unnamed;

import android.view.View;

public final class ScrollHandle extends UiModifier {
    final MutableValue offset;

    ScrollHandle(MutableValue offset) {
        this.offset = offset;
    }

    @Override
    void applyTo(View view) {
        view.setVerticalScrollBarEnabled(true);
        view.setScrollY((Integer) offset.getValue());
    }
}
