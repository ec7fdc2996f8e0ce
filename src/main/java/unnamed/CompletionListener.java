/*
 * Kind 1: runs when the result is done; a cancelled result cancels the task still producing it.
 */
package unnamed;

import java.util.concurrent.Future;

public final class CompletionListener implements Runnable {
    public final int kind;
    private final PendingResult result;
    private final Future<?> task;

    public CompletionListener(int kind, PendingResult result, Future<?> task, boolean flag) {
        this.kind = kind;
        this.result = result;
        this.task = task;
    }

    @Override
    public void run() {
        if (result.isCancelled()) {
            task.cancel(true);
        }
    }
}
