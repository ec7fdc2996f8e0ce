package unnamed;

/** Auth error: The credential already belongs to another account. */
public class AccountCollisionException extends RuntimeException {
    public AccountCollisionException(String message) {
        super(message);
    }
}
