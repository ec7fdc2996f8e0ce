package unnamed;

/** A database write or value was refused. */
public final class DbException extends RuntimeException {
    public DbException(String message) {
        super(message);
    }
}
