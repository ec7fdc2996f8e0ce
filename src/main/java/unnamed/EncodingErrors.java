/*
 * Fails an encoding that does not fit.
 */
package unnamed;

public final class EncodingErrors {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    private EncodingErrors() {
    }
}
