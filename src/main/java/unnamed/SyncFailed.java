package unnamed;

/** A failure with the message to show. */
public class SyncFailed implements SyncResult {
    public final String message;

    public SyncFailed(String message) {
        this.message = message;
    }
}
