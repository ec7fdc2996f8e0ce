package unnamed;

/** Signed in to an existing account; this device's progress is merged into it. */
public final class SyncMerged implements SyncResult {
}
