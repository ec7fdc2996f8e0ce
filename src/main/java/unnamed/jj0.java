/*
 * Throws of the standard checks (error, require, an empty collection).
 */
package unnamed;

import java.util.NoSuchElementException;

public final class jj0 {
    /** error(message). */
    public static void f(Object message) {
        throw new IllegalStateException(message.toString());
    }

    /** require failed. */
    public static void i(String message) {
        throw new IllegalArgumentException(message);
    }

    /** The collection was empty. */
    public static void m() {
        throw new NoSuchElementException();
    }

    private jj0() {
    }
}
