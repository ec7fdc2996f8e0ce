/*
 * State checks that fail with IllegalStateException.
 */
package unnamed;

public final class Checks {
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    private Checks() {
    }
}
