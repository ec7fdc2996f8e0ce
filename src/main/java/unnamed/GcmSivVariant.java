/*
 * The output prefix variants of AES-GCM-SIV parameters (Tink's).
 */
package unnamed;

import com.google.crypto.tink.aead.AesGcmSivParameters;

/**
 * Tink's AesGcmSivParameters.Variant constants under shorter names; TINK and CRUNCHY outputs carry
 * a key-ID prefix.
 */
public final class GcmSivVariant {
    public static final AesGcmSivParameters.Variant TINK = AesGcmSivParameters.Variant.TINK;
    public static final AesGcmSivParameters.Variant CRUNCHY = AesGcmSivParameters.Variant.CRUNCHY;
    /**
     * NO_PREFIX outputs carry no prefix, so such parameters have no ID requirement.
     */
    public static final AesGcmSivParameters.Variant NO_PREFIX = AesGcmSivParameters.Variant.NO_PREFIX;

    private GcmSivVariant() {
    }
}
