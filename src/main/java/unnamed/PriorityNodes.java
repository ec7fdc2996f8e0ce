/*
 * Checks that a priority value is null, a string, a number or a map with a ".sv" key, and wraps it
 * in a DataNode; any other type throws a DbException naming the path.
 */
package unnamed;

import java.util.Map;

/** Parses a value written at a .priority path. */
public final class PriorityNodes {
    private PriorityNodes() {
    }

    public static DataNode parse(DbPath path, Object value) {
        if (value == null || value instanceof String || value instanceof Number
                || (value instanceof Map && ((Map<?, ?>) value).containsKey(".sv"))) {
            // Numbers are stored as doubles, so an Integer 3 becomes 3.0.
            return new DataNode(value instanceof Number ? ((Number) value).doubleValue() : value);
        }
        throw new DbException("Invalid data type used with priority at " + path
                + ". Priority must be a string, a number or a server value");
    }
}
