/*
 * Result helpers (kotlin.Result).
 */
package unnamed;

import kotlin.ResultKt;

public final class dv0 {
    /** Rethrows the failure a resumed coroutine was handed, if any. */
    public static void C(Object result) {
        ResultKt.throwOnFailure(result);
    }

    private dv0() {
    }
}
