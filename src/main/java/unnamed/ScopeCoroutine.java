/*
 * A coroutine that runs inside its caller's continuation, with context. Cancelling it
 * (cancelCoroutine) resumes the continuation with the cause, once.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class ScopeCoroutine {
    public final Continuation continuation;
    public final CoroutineContext context;
    /** The cancellation cause, null while active. */
    public Throwable cause;

    public ScopeCoroutine(Continuation continuation, CoroutineContext context) {
        this.continuation = continuation;
        this.context = context;
    }

    /** The name shown in descriptions of this coroutine. */
    public String nameString() {
        return getClass().getSimpleName();
    }

    /** Cancels with cause and resumes the caller with it; false when already cancelled. */
    public final boolean cancelCoroutine(Throwable cause) {
        if (this.cause != null) {
            return false;
        }
        this.cause = cause;
        continuation.resumeWith(ResultKt.createFailure(cause));
        return true;
    }
}
