/*
 * Finds the Conscrypt provider through Tink, or null when there is none.
 */
package unnamed;

import com.google.crypto.tink.internal.ConscryptUtil;

import java.security.Provider;

public final class ff4 {
    public static Provider C() {
        return ConscryptUtil.providerOrNull();
    }

    private ff4() {
    }
}
