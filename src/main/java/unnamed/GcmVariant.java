/*
 * The output prefix variants of AES-GCM parameters (Tink's).
 */
package unnamed;

import com.google.crypto.tink.aead.AesGcmParameters;

/**
 * Tink's AesGcmParameters.Variant constants; these share names with GcmSivVariant but belong to a
 * different enum type.
 */
public final class GcmVariant {
    public static final AesGcmParameters.Variant TINK = AesGcmParameters.Variant.TINK;
    public static final AesGcmParameters.Variant CRUNCHY = AesGcmParameters.Variant.CRUNCHY;
    /**
     * With NO_PREFIX, parameters have no ID requirement.
     */
    public static final AesGcmParameters.Variant NO_PREFIX = AesGcmParameters.Variant.NO_PREFIX;

    private GcmVariant() {
    }
}
