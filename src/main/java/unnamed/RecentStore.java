/*
 * Recent items filed into named groups, kept in one SharedPreferences file: each group is a
 * string set, with the item count and the last item under their own keys.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public final class RecentStore {
    public static final PrefKey COUNT_KEY = new PrefKey("recent_count");
    public static final PrefKey LAST_KEY = new PrefKey("recent_last");

    public final SharedPreferences prefs;

    public RecentStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Files item under groupName (EditActionCallback kind 9). */
    public void record(String item, String groupName) {
        MutablePrefs.edit(prefs, new EditActionCallback(this, item, groupName, new PrefKey(groupName)));
    }

    /** The key of the group set holding item, or null. */
    public static PrefKey keyFor(MutablePrefs prefs, String item) {
        for (Map.Entry<PrefKey, Object> entry : prefs.map.entrySet()) {
            if (entry.getValue() instanceof Set && ((Set) entry.getValue()).contains(item)) {
                return entry.getKey();
            }
        }
        return null;
    }
}
