package unnamed;

/** The credential manager could not get a credential. */
public class CredentialException extends Exception {
    public CredentialException(String message) {
        super(message);
    }
}
