/*
 * Day-stamped string sets in one SharedPreferences file; prune keeps only today's stamp in each
 * (MultiActionHandler kind 17) and stores how many sets are left under countKey.
 */
package unnamed;

import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DailyCounter {
    public static final PrefKey countKey = new PrefKey("daily_count");

    public final SharedPreferences prefs;

    public DailyCounter(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void prune() {
        MutablePrefs.edit(prefs, new MultiActionHandler(this));
    }

    /** The local calendar day of timeMillis, e.g. "2024-03-09". */
    public static String dayStamp(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(timeMillis));
    }
}
