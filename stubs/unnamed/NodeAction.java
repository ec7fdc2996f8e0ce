/* Stands in for an action Compose UI runs on a node. */
package unnamed;

import android.view.View;

public interface NodeAction {
    void apply(View node);
}
