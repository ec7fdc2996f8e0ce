/*
 * Recursively converts a value into the types the database stores. A map is copied into an
 * insertion-ordered map with each value converted in turn. A Float widens to Double, and null,
 * String, Boolean, Integer, Long and Double pass through unchanged. A non-string map key or any
 * other type throws DbException.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Turns a value into the plain types the database stores: maps with string keys, numbers, strings, booleans. */
public final class ValueMapper {
    private ValueMapper() {
    }

    public static Object toPlain(Object value) {
        if (value instanceof Map) {
            Map<String, Object> plain = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    throw new DbException("Maps with non-string keys are not supported");
                }
                plain.put((String) entry.getKey(), toPlain(entry.getValue()));
            }
            return plain;
        }
        // Stored numbers stay integral or double, so 1.5f comes back as the Double 1.5.
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Integer
                || value instanceof Long || value instanceof Double) {
            return value;
        }
        throw new DbException("Can't convert object of type " + value.getClass().getName());
    }
}
