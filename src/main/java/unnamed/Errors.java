/*
 * Throws the standard argument error.
 */
package unnamed;

public final class Errors {
    private Errors() {
    }

    public static void illegalArgument(Object value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }
}
