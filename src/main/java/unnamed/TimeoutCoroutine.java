package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.TimeoutCancellationException;

public final class TimeoutCoroutine extends ScopeCoroutine implements Runnable {

    public final long timeMillis;

    public TimeoutCoroutine(long timeMillis, Continuation continuation) {
        super(continuation, continuation.getContext());
        this.timeMillis = timeMillis;
    }

    @Override
    public final String nameString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.nameString());
        sb.append("(timeMillis=");
        sb.append(timeMillis);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final void run() {
        DelayKt.getDelay(this.context);
        String message = "Timed out waiting for " + timeMillis + " ms";
        cancelCoroutine(new TimeoutCancellationException(message));
    }
}
