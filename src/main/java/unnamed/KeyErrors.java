/*
 * Refusals of the key builders: the reason is logged and the builder then returns null.
 */
package unnamed;

import android.util.Log;

public final class KeyErrors {
    /** Reports why the key being built is refused. */
    public static void fail(String message) {
        Log.w("KeyErrors", message);
    }

    private KeyErrors() {
    }
}
