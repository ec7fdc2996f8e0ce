/*
 * AES-CTR plus HMAC DEM; the cipher and the Mac come from the JCA through CryptoFactory (kind 10
 * for Cipher, the default kind for Mac), so an unknown HMAC name fails with NoSuchAlgorithmException.
 */
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public final class StandardDemHelper implements DemHelper {
    public final int keySizeBytes;
    public final Cipher cipher;
    public final Mac mac;

    public StandardDemHelper(StandardDemParameters parameters) {
        this(parameters.keySizeBytes, "HmacSHA256");
    }

    public StandardDemHelper(ExtendedDemParameters parameters) {
        this(parameters.keySizeBytes, parameters.hmacAlgorithm);
    }

    private StandardDemHelper(int keySizeBytes, String hmacAlgorithm) {
        this.keySizeBytes = keySizeBytes;
        cipher = (Cipher) new CryptoFactory(10).getCryptoInstance("AES/CTR/NoPadding", null);
        mac = (Mac) CryptoFactory.kind16Instance.getCryptoInstance(hmacAlgorithm, null);
    }
}
