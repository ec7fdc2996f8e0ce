/*
 * A suspending task that waits for its CompletableDeferred and returns the value. execute is the
 * task's state machine over a SuspendContinuation: label 0 starts the wait, label 1 resumes with
 * the awaited value.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CompletableDeferred;

public class SuspendTask {
    public final CompletableDeferred value;

    public SuspendTask(CompletableDeferred value) {
        this.value = value;
    }

    public Object execute(Continuation completion) {
        SuspendContinuation frame;
        // A frame with the sign bit set is this task resuming; anything else is a new call.
        if (completion instanceof SuspendContinuation && (((SuspendContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendContinuation(this, completion);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                frame.state = value;
                frame.label = 1;
                result = value.await(frame);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return result;
    }
}
