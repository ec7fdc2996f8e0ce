/*
 * The ad SDK's executors: a background pool of daemon threads and one that runs a task at once
 * on the calling thread.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AdExecutors {
    public static final ExecutorService BACKGROUND = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "AdBackground");
        thread.setDaemon(true);
        return thread;
    });
    public static final Executor DIRECT = Runnable::run;

    private AdExecutors() {
    }
}
