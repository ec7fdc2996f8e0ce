/* Stands in for Compose UI's node constructor: makes the view of a node. */
package unnamed;

import android.content.Context;
import android.view.View;

public interface NodeFactory {
    View create(Context context);
}
