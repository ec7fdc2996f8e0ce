/*
 * Throws of the collection and precondition helpers.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class he {
    /** A search found nothing. */
    public static void f(String message) {
        throw new NoSuchElementException(message);
    }

    /** A required value was missing. */
    public static void k(String message) {
        throw new IllegalArgumentException(message);
    }

    private he() {
    }
}
