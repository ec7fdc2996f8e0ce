/*
 * Fails an encoding that does not fit.
 */
package unnamed;

public final class pg2 {
    public static void i(String message) {
        throw new IllegalArgumentException(message);
    }

    private pg2() {
    }
}
