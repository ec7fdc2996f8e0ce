/*
 * View tree lookups.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

public final class ViewParents {
    private ViewParents() {
    }

    /**
     * Returns only the direct parent, or null when the view has none.
     */
    public static ViewParent parentOf(View view) {
        return view.getParent();
    }
}
