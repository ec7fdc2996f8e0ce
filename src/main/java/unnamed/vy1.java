/*
 * A coroutine that runs inside its caller's continuation c, with context d. Cancelling it (n)
 * resumes c with the cause, once.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class vy1 {
    public final Continuation c;
    public final CoroutineContext d;
    /** The cancellation cause, null while active. */
    public Throwable cause;

    public vy1(Continuation c, CoroutineContext d) {
        this.c = c;
        this.d = d;
    }

    /** The name shown in descriptions of this coroutine. */
    public String I() {
        return getClass().getSimpleName();
    }

    /** Cancels with cause and resumes the caller with it; false when already cancelled. */
    public final boolean n(Throwable cause) {
        if (this.cause != null) {
            return false;
        }
        this.cause = cause;
        c.resumeWith(ResultKt.createFailure(cause));
        return true;
    }
}
