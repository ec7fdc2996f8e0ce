/* Something holding views: looks one up by id and tells whether its container view exists. */
package unnamed;

import android.view.View;

public interface ViewContainer {
    View findContainerView(int id);

    boolean hasContainerView();
}
