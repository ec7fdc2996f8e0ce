package unnamed;

/** The guest account was kept and now has a sign-in; its progress is saved under it. */
public final class SyncSaved implements SyncResult {
}
