/*
 * AES-CMAC parameters built and checked by Tink from a key size and a tag size in bytes.
 */
package unnamed;

import com.google.crypto.tink.mac.AesCmacParameters;

import java.security.GeneralSecurityException;

public final class CmacParams {
    public final AesCmacParameters parameters;

    public CmacParams(int keySizeBytes, int tagSizeBytes, MacVariant variant) throws GeneralSecurityException {
        parameters = AesCmacParameters.builder()
                .setKeySizeBytes(keySizeBytes)
                .setTagSizeBytes(tagSizeBytes)
                .setVariant(variant.variant)
                .build();
    }
}
