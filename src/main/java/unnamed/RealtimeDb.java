package unnamed;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import java.util.Map;

/** The database client's repo: hands out references, runs scheduled actions and applies merges to the tree. */
public final class RealtimeDb {
    private final FirebaseDatabase database;

    public RealtimeDb(FirebaseDatabase database) {
        this.database = database;
    }

    public static RealtimeDb instance() {
        return new RealtimeDb(FirebaseDatabase.getInstance());
    }

    public DatabaseReference reference(String path) {
        return database.getReference(path);
    }

    /** Runs the action now, on the calling thread. */
    public void schedule(RefAction action) {
        action.run();
    }

    /** Writes every node of the merge below `base`, then reports success to the listener. */
    public void update(DbPath base, MergeWrite merge, TaskListener listener) {
        for (Map.Entry<DbPath, DataNode> entry : merge.writes.entrySet()) {
            database.write(base.child(entry.getKey()).keys(), entry.getValue().value);
        }
        listener.onComplete(null);
    }
}
