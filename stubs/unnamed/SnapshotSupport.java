/*
 * Stands in for the Compose runtime's snapshot system with one global snapshot: every state has
 * one record, writes go to it under syncLock, and reads and writes are sent to the live composers.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class SnapshotSupport {
    public static final Object syncLock = new Object();
    static final SnapshotFrame global = new SnapshotFrame();
    static final CopyOnWriteArrayList<UiComposer> composers = new CopyOnWriteArrayList<>();

    public static Object current(Object record) {
        return record;
    }

    public static Object readable(Object record, Object state) {
        return record;
    }

    public static Object writableRecord(Object record, Object state, SnapshotFrame snapshot) {
        return record;
    }

    public static SnapshotFrame currentSnapshot() {
        return global;
    }

    /** Lets a composing composer record that state was read. */
    static void notifyRead(Object state) {
        for (UiComposer composer : composers) {
            composer.onStateRead(state);
        }
    }

    /** Counts the write in the snapshot and has the composers that read state recompose. */
    public static void notifyWrite(SnapshotFrame snapshot, Object state) {
        (snapshot == null ? global : snapshot).writes++;
        for (UiComposer composer : composers) {
            composer.onStateWrite(state);
        }
    }
}
