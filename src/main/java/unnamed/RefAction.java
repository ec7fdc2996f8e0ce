package unnamed;

import com.google.firebase.database.DatabaseReference;

/** A scheduled multi-path update (kind 0) at a reference, completing its pending task. */
public final class RefAction implements Runnable {
    private final DatabaseReference reference;
    private final MergeWrite merge;
    private final PendingTask pending;

    /** The raw update map is kept by the real client for events only; kind 0 is the one kind. */
    public RefAction(DatabaseReference reference, MergeWrite merge, PendingTask pending, Object updates, int kind) {
        this.reference = reference;
        this.merge = merge;
        this.pending = pending;
    }

    @Override
    public void run() {
        reference.getRepo().update(reference.getPath(), merge, pending.listener);
    }
}
