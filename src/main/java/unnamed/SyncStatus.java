package unnamed;

/** Where the cloud copy of the progress stands; the account screen shows one line per status. */
public enum SyncStatus {
    NotSynced,
    Syncing,
    Synced,
    Offline
}
