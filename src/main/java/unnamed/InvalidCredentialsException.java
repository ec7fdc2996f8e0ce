package unnamed;

/** Auth error: The credential is malformed or the password is wrong. */
public class InvalidCredentialsException extends RuntimeException {
    public InvalidCredentialsException(String message) {
        super(message);
    }
}
