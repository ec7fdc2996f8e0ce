package unnamed;

import kotlin.coroutines.Continuation;

public final class TimeoutCoroutine extends vy1 implements Runnable {

    public final long timeMillis;

    public TimeoutCoroutine(long timeMillis, Continuation continuation) {
        super(continuation, continuation.getContext());
        this.timeMillis = timeMillis;
    }

    @Override
    public final String I() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.I());
        sb.append("(timeMillis=");
        sb.append(timeMillis);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final void run() {
        kh3.z(this.d);
        String message = "Timed out waiting for " + timeMillis + " ms";
        n(new uf2(message, this));
    }
}
