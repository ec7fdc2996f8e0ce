package unnamed;

/** Nothing happened (for example the account picker was closed); clears the message. */
public final class SyncIdle implements SyncResult {
    public static final SyncIdle INSTANCE = new SyncIdle();

    private SyncIdle() {
    }
}
