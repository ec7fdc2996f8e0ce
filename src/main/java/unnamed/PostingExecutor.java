/*
 * Executor that posts each task to a Handler: kind 0 to the main-looper handler an
 * AuthSessionManager (kind 10) keeps in `extra`, other kinds to the Handler given as target.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class PostingExecutor implements Executor {
    public final Object target;
    public final int kind;

    public PostingExecutor(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable runnable) {
        Handler handler = kind == 0 ? (Handler) ((AuthSessionManager) target).extra : (Handler) target;
        handler.post(runnable);
    }
}
