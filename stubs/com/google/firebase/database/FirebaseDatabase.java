/*
 * Stand-in for the Firebase Realtime Database service: one JSON tree kept in memory (maps keyed in
 * the database's key order). Writes replace the value at a path, a null value removes it and
 * empties are pruned, and server values ({".sv": "timestamp"}) are filled in with the time of the
 * write; numbers are kept as Long when whole and as Double otherwise. Both DatabaseReference and the client's repo (unnamed.RealtimeDb) work on this tree.
 */
package com.google.firebase.database;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import unnamed.DbPath;

public final class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private Object root;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, new DbPath(path));
    }

    /** Puts the plain value at the path; null removes it. */
    public synchronized void write(List<String> keys, Object value) {
        root = put(root, keys, 0, resolve(value, System.currentTimeMillis()));
    }

    /** A copy of the value at the path, or null when there is none. */
    public synchronized Object read(List<String> keys) {
        Object node = root;
        for (String key : keys) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return resolve(node, 0L);
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> keys, int index, Object value) {
        if (index == keys.size()) {
            return value;
        }
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : new TreeMap<>(DbPath.KEY_ORDER);
        Object child = put(map.get(keys.get(index)), keys, index + 1, value);
        if (child == null) {
            map.remove(keys.get(index));
        } else {
            map.put(keys.get(index), child);
        }
        return map.isEmpty() ? null : map;
    }

    /** Copies a value, turning server timestamps into `now` and dropping null and empty children. */
    private static Object resolve(Object value, long now) {
        if (value instanceof Number) {
            double number = ((Number) value).doubleValue();
            return number == Math.rint(number) ? (Object) ((Number) value).longValue() : (Object) number;
        }
        if (!(value instanceof Map)) {
            return value;
        }
        Map<?, ?> map = (Map<?, ?>) value;
        if ("timestamp".equals(map.get(".sv"))) {
            return now;
        }
        Map<String, Object> copy = new TreeMap<>(DbPath.KEY_ORDER);
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            Object child = resolve(entry.getValue(), now);
            if (child != null) {
                copy.put((String) entry.getKey(), child);
            }
        }
        return copy.isEmpty() ? null : copy;
    }
}
