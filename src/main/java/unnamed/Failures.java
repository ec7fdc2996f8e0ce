/*
 * Throws of the standard checks (require, a search or an empty collection).
 */
package unnamed;

import java.util.NoSuchElementException;

public final class Failures {
    /** require failed, or a required value was missing. */
    public static void require(String message) {
        throw new IllegalArgumentException(message);
    }

    /** The collection was empty. */
    public static void noSuchElement() {
        throw new NoSuchElementException();
    }

    /** A search found nothing. */
    public static void noSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    private Failures() {
    }
}
