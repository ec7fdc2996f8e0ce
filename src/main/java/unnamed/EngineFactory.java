/*
 * Looks up a JCE engine (Cipher, KeyFactory, Mac ...) by algorithm, from the provider when given.
 */
package unnamed;

import java.security.Provider;

public interface EngineFactory {
    Object getCryptoInstance(String algorithm, Provider provider);
}
