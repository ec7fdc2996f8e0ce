package unnamed;

import com.google.android.gms.tasks.Task;

/** A write's task together with the listener that completes it. */
public final class PendingTask {
    public final Task<Void> task;
    public final TaskListener listener;

    public PendingTask(Task<Void> task, TaskListener listener) {
        this.task = task;
        this.listener = listener;
    }
}
