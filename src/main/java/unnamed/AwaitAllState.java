/*
 * Holds a fixed Deferred array and a volatile count starting at its length; the static updater changes
 * that count atomically.
 */
package unnamed;

import kotlinx.coroutines.Deferred;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class AwaitAllState {
    public static final AtomicIntegerFieldUpdater notCompletedCountUpdater = AtomicIntegerFieldUpdater.newUpdater(AwaitAllState.class, "notCompletedCount$volatile");

    public AwaitAllState(Deferred[] children) {
        this.children = children;
        this.notCompletedCount$volatile = children.length;
    }

    public final Deferred[] children;
    private volatile int notCompletedCount$volatile;
}
