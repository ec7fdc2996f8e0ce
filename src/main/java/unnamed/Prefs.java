/*
 * Reads from a MutablePrefs copy.
 */
package unnamed;

public final class Prefs {
    private Prefs() {
    }

    /** The value under key, or fallback when the key is absent. */
    public static Object getOrDefault(MutablePrefs prefs, PrefKey key, Object fallback) {
        Object value = prefs.map.get(key);
        return value != null ? value : fallback;
    }
}
