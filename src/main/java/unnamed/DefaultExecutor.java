/*
 * The default executor handed to configured tasks: it runs work on the ad background pool.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DefaultExecutor implements Executor {
    public static final DefaultExecutor INSTANCE = new DefaultExecutor();

    @Override
    public void execute(Runnable runnable) {
        AdExecutors.BACKGROUND.execute(runnable);
    }
}
