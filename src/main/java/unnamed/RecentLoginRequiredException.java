package unnamed;

/** Auth error: The operation needs a recent sign-in. */
public class RecentLoginRequiredException extends InvalidUserException {
    public RecentLoginRequiredException(String message) {
        super(message);
    }
}
