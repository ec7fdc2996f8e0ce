package unnamed;

/** The account screen's result of a sign-in with sync: SyncSaved, SyncMerged, SyncFailed or SyncIdle. */
public interface SyncResult {
}
