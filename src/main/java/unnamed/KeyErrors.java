/*
 * Refusals of the key builders.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KeyErrors {
    /** Refuses the key being built with the given reason. */
    public static void fail(String message) throws GeneralSecurityException {
        throw new GeneralSecurityException(message);
    }

    private KeyErrors() {
    }
}
