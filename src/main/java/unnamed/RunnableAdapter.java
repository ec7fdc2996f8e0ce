/*
 * Runs a Function0 as a Runnable; the kind is the caller's tag and changes nothing.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class RunnableAdapter implements Runnable {
    public final Function0 action;

    public RunnableAdapter(Function0 action, int kind) {
        this.action = action;
    }

    @Override
    public void run() {
        action.invoke();
    }
}
