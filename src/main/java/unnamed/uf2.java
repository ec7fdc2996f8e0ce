/*
 * Thrown into a coroutine whose time limit ran out; coroutine is the one that timed out.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class uf2 extends CancellationException {
    public final transient Object coroutine;

    public uf2(String message, Object coroutine) {
        super(message);
        this.coroutine = coroutine;
    }
}
