/* Stands in for the lazy list's scrollable state: shows the view's vertical scrollbar. */
package unnamed;

import android.view.View;

public final class ScrollbarState extends UiModifier {
    public ScrollbarState(ListState state) {
    }

    @Override
    void applyTo(View view) {
        view.setVerticalScrollBarEnabled(true);
    }
}
