/*
 * The ad SDK's log: debug, warning and error lines under one tag.
 */
package unnamed;

import android.util.Log;

public final class AdsLog {
    public static final String TAG = "Ads";

    private AdsLog() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void warn(String message, Throwable thrown) {
        Log.w(TAG, message, thrown);
    }

    public static void error(String message, Throwable thrown) {
        Log.e(TAG, message, thrown);
    }
}
