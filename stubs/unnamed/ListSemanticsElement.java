/* Stands in for the lazy list's semantics: the view is a scroll container when scrolling is enabled. */
package unnamed;

import android.view.View;

public final class ListSemanticsElement extends UiModifier {
    private final boolean scrollEnabled;

    public ListSemanticsElement(ItemProviderRef itemProvider, ScrollSemanticsState state, ScrollAxis axis,
            boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    void applyTo(View view) {
        view.setScrollContainer(scrollEnabled);
    }
}
