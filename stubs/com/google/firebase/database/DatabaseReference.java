/*
 * Stand-in for Firebase's DatabaseReference: a path in the in-memory database tree.
 */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import unnamed.DbPath;
import unnamed.RealtimeDb;

public final class DatabaseReference {
    private final FirebaseDatabase database;
    private final DbPath path;

    DatabaseReference(FirebaseDatabase database, DbPath path) {
        this.database = database;
        this.path = path;
    }

    public DbPath getPath() {
        return path;
    }

    public RealtimeDb getRepo() {
        return new RealtimeDb(database);
    }

    /** Replaces the value here; null removes this location and everything below it. */
    public Task<Void> setValue(Object value) {
        database.write(path.keys(), value);
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }

    public Task<DataSnapshot> get() {
        TaskCompletionSource<DataSnapshot> source = new TaskCompletionSource<>();
        source.setResult(new DataSnapshot(path.getName(), database.read(path.keys())));
        return source.getTask();
    }
}
