/*
 * Reports a broken precondition by throwing IllegalStateException with the message.
 */
package unnamed;

public final class IllegalStateReporter {
    private IllegalStateReporter() {
    }

    public static void report(String message) {
        throw new IllegalStateException(message);
    }
}
