package unnamed;

/** Auth error: the password is too weak; `reason` says why. */
public final class WeakPasswordException extends InvalidCredentialsException {
    public final String reason;

    public WeakPasswordException(String reason) {
        super(reason);
        this.reason = reason;
    }
}
