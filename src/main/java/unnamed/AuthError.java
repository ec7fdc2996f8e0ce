package unnamed;

/** A failed sign-in, link or field check; its message is shown as a failed sync result. */
public final class AuthError extends SyncFailed implements AuthOutcome {
    public AuthError(String message) {
        super(message);
    }
}
