package unnamed;

/** The user closed the account picker (or there was no account to pick). */
public final class CredentialCancelledException extends CredentialException {
    public CredentialCancelledException(String message) {
        super(message);
    }
}
