/*
 * A result that completes once, with a value or an error; listeners run on their executor when
 * it does (or at once if it already has).
 */
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class PendingResult extends CompletableFuture<Object> {
    public final ListenerList listeners = new ListenerList();

    public final class ListenerList {
        public void add(Runnable listener, Executor executor) {
            whenCompleteAsync((value, error) -> listener.run(), executor);
        }
    }
}
