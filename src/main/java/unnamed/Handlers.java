/*
 * Makes Handlers: on a given looper, or on the current thread's looper (the main one when the
 * thread has none).
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class Handlers {
    public Handler createHandler(Looper looper, Handler.Callback callback) {
        return new Handler(looper, callback);
    }

    public static Handler forCurrentLooper() {
        Looper looper = Looper.myLooper();
        return new Handler(looper != null ? looper : Looper.getMainLooper());
    }
}
