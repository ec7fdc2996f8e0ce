package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A slash-separated database path as its keys. Paths sort key by key in the database's key order
 * (integer keys first, by value, then the others as strings), so an ancestor sorts right before
 * its descendants.
 */
public final class DbPath implements Comparable<DbPath> {
    public static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer x = intKey(a);
        Integer y = intKey(b);
        if (x != null && y != null) {
            return Integer.compare(x, y);
        }
        if (x != null || y != null) {
            return x != null ? -1 : 1;
        }
        return a.compareTo(b);
    };

    private final List<String> keys;

    public DbPath(String path) {
        keys = new ArrayList<>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
    }

    private DbPath(List<String> keys) {
        this.keys = keys;
    }

    public List<String> keys() {
        return Collections.unmodifiableList(keys);
    }

    public DbPath child(DbPath child) {
        List<String> joined = new ArrayList<>(keys);
        joined.addAll(child.keys);
        return new DbPath(joined);
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    /** The path's last key as a one-key path. */
    public DbPath lastSegment() {
        return new DbPath(new ArrayList<>(keys.subList(keys.size() - 1, keys.size())));
    }

    /** The last key, or "" for the root. */
    public String getName() {
        return keys.isEmpty() ? "" : keys.get(keys.size() - 1);
    }

    /** True when `other` is this path or lies below it. */
    public boolean isAncestorOf(DbPath other) {
        return other.keys.size() >= keys.size() && other.keys.subList(0, keys.size()).equals(keys);
    }

    public int compareWith(DbPath other) {
        for (int i = 0; i < keys.size() && i < other.keys.size(); i++) {
            int c = KEY_ORDER.compare(keys.get(i), other.keys.get(i));
            if (c != 0) {
                return c;
            }
        }
        return Integer.compare(keys.size(), other.keys.size());
    }

    @Override
    public int compareTo(DbPath other) {
        return compareWith(other);
    }

    @Override
    public String toString() {
        return "/" + String.join("/", keys);
    }

    private static Integer intKey(String key) {
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
