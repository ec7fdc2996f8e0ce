/*
 * Resumable frame that stores the value it is resumed with and hands itself back to its owner's
 * execute.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.CompletableDeferred;

public final class SuspendContinuation extends ContinuationImpl {
    public CompletableDeferred state;
    public Object result;
    public int label;
    public final SuspendTask owner;

    public SuspendContinuation(SuspendTask owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label while keeping its low bits, before execute runs again with
        // this frame.
        this.label |= Integer.MIN_VALUE;
        return owner.execute(this);
    }
}
