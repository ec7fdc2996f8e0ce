/*
 * AES-GCM DEM; its cipher comes from the JCA through CryptoFactory's Cipher lookup (kind 10).
 */
package unnamed;

import javax.crypto.Cipher;

public final class PrimaryDemHelper implements DemHelper {
    public final int keySizeBytes;
    public final Cipher cipher;

    public PrimaryDemHelper(PrimaryDemParameters parameters) {
        keySizeBytes = parameters.keySizeBytes;
        cipher = (Cipher) new CryptoFactory(10).getCryptoInstance("AES/GCM/NoPadding", null);
    }
}
