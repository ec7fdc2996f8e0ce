/* A handle to the view that its element (modifier) was last set on, like Compose's requester objects. */
package unnamed;

import android.view.View;

public final class ElementTarget {
    /** The ConditionalElement that attaches this target. */
    public final Object modifier = new ConditionalElement(this);
    public View view;
}
