/*
 * An editable copy of one SharedPreferences file keyed by PrefKey. edit loads the file, lets a
 * transform change the copy, freezes it and writes it back; a frozen copy refuses changes.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.content.SharedPreferences;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MutablePrefs {
    public final Map<PrefKey, Object> map = new LinkedHashMap<>();
    private boolean frozen;

    /** Runs transform on a copy of prefs and commits the copy in place of the file's contents. */
    public static void edit(SharedPreferences prefs, Function1 transform) {
        MutablePrefs copy = new MutablePrefs();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            copy.map.put(new PrefKey(entry.getKey()), entry.getValue());
        }
        transform.invoke(copy);
        copy.frozen = true;
        SharedPreferences.Editor editor = prefs.edit().clear();
        for (Map.Entry<PrefKey, Object> entry : copy.map.entrySet()) {
            String name = entry.getKey().name;
            Object value = entry.getValue();
            if (value instanceof Long) {
                editor.putLong(name, (Long) value);
            } else if (value instanceof String) {
                editor.putString(name, (String) value);
            } else if (value instanceof Set) {
                editor.putStringSet(name, (Set<String>) value);
            } else if (value instanceof Integer) {
                editor.putInt(name, (Integer) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(name, (Boolean) value);
            } else if (value instanceof Float) {
                editor.putFloat(name, (Float) value);
            }
        }
        editor.commit();
    }

    public void checkNotFrozen() {
        if (frozen) {
            throw new IllegalStateException("Preferences can no longer change once written back");
        }
    }

    public void set(PrefKey key, Object value) {
        checkNotFrozen();
        map.put(key, value);
    }

    /** A snapshot of the entries, safe to iterate while the copy changes. */
    public Map asMap() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(map));
    }
}
