package unnamed;

/** Auth error: The user does not exist or was disabled. */
public class InvalidUserException extends RuntimeException {
    public InvalidUserException(String message) {
        super(message);
    }
}
