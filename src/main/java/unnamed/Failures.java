/*
 * Throws of the standard checks (error, require, a search or an empty collection).
 */
package unnamed;

import java.util.NoSuchElementException;

public final class Failures {
    /** error(message). */
    public static void error(Object message) {
        throw new IllegalStateException(message.toString());
    }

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
