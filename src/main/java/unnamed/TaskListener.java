package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Completes a write's task: with no error it succeeds, otherwise it fails with the error. */
public final class TaskListener {
    private final TaskCompletionSource<Void> source;

    public TaskListener(TaskCompletionSource<Void> source) {
        this.source = source;
    }

    public void onComplete(DbException error) {
        if (error == null) {
            source.setResult(null);
        } else {
            source.setException(error);
        }
    }
}
