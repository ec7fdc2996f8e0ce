/* Stands in for one of Compose UI's node property setters. */
package unnamed;

import android.view.View;

public interface NodeSetter {
    void set(View node, Object value);
}
