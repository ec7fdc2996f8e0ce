/*
 * Coroutine context lookups.
 */
package unnamed;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

public final class kh3 {
    private kh3() {
    }

    /** The context's dispatcher, the source of its delays; null when it has none. */
    public static ContinuationInterceptor z(CoroutineContext context) {
        return context.get(ContinuationInterceptor.Key);
    }
}
