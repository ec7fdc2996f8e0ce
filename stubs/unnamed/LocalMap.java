/* Stands in for the Compose runtime's composition-local map: the local values in force. */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class LocalMap extends HashMap<Object, Object> {
    LocalMap() {
    }

    LocalMap(Map<Object, Object> values) {
        super(values);
    }
}
