/* Stands in for the collection library's mutable scatter map. */
package unnamed;

import java.util.HashMap;

public final class ScatterMap extends HashMap<Object, Object> {
    public void set(Object key, Object value) {
        put(key, value);
    }
}
