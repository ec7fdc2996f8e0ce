package unnamed;

import java.util.Map;

/** Parses a plain value into a node. */
public final class JsonNodes {
    private JsonNodes() {
    }

    /** Only maps, strings, numbers, booleans and null are values; the default priority is not stored. */
    public static DataNode fromValue(Object value, DataNode priority) {
        if (value == null || value instanceof Map || value instanceof String || value instanceof Number
                || value instanceof Boolean) {
            return new DataNode(value);
        }
        throw new DbException("Failed to parse node with class " + value.getClass());
    }
}
