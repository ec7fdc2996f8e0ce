/*
 * Argument checks that fail with IllegalArgumentException.
 */
package unnamed;

public final class ArgChecks {
    public static void check(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    private ArgChecks() {
    }
}
