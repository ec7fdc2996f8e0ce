/*
 * Holds a fixed a40 array and a volatile count starting at its length; the static updater changes
 * that count atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class AwaitAllState {
    public static final AtomicIntegerFieldUpdater notCompletedCountUpdater = AtomicIntegerFieldUpdater.newUpdater(AwaitAllState.class, "notCompletedCount$volatile");

    public AwaitAllState(a40[] children) {
        this.children = children;
        this.notCompletedCount$volatile = children.length;
    }

    public final a40[] children;
    private volatile int notCompletedCount$volatile;
}
