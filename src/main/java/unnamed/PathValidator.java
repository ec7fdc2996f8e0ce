/*
 * Walks a value depth first, adding each map key to the path's keys and checking depth and UTF-8
 * length at each level. A key starting with a dot is skipped along with everything under it.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Checks a value written at a path: at most 32 keys deep and 768 bytes long, counting the value's own keys. */
public final class PathValidator {
    private final DbPath path;

    public PathValidator(DbPath path) {
        this.path = path;
    }

    public void validate(Object value) {
        // Copies the keys so the walk's adds and removes leave path untouched.
        check(new ArrayList<>(path.keys()), value);
    }

    private static void check(List<String> keys, Object value) {
        if (keys.size() > 32) {
            throw new DbException("Path specified exceeds the maximum depth that can be written (32): /" + String.join("/", keys));
        }
        // The keys are joined by slashes and one is added: keys a and bc give a/bc, which is 4
        // bytes, so 5.
        int bytes = String.join("/", keys).getBytes(StandardCharsets.UTF_8).length + 1;
        if (bytes > 768) {
            throw new DbException("Data has a key path longer than 768 bytes (" + bytes + ").");
        }
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                String key = (String) entry.getKey();
                if (!key.startsWith(".")) {
                    keys.add(key);
                    check(keys, entry.getValue());
                    // Restores the shared list before the next sibling key is checked.
                    keys.remove(keys.size() - 1);
                }
            }
        }
    }
}
