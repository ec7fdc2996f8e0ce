/*
 * The ad SDK's process-wide services: the error reporter and the background thread whose looper
 * the remote clients use.
 */
package unnamed;

import android.os.HandlerThread;

public final class AdRuntime {
    public static final AdRuntime INSTANCE = new AdRuntime();

    public final ErrorReporter errorReporter = new ErrorReporter();
    public final HandlerThread threads;

    private AdRuntime() {
        threads = new HandlerThread("AdWorker");
        threads.start();
    }

    /** Reports caught errors to the log with the place they were caught. */
    public static final class ErrorReporter {
        public void report(String where, Throwable thrown) {
            AdsLog.error(where, thrown);
        }
    }
}
