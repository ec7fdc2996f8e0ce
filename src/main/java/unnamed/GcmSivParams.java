/*
 * AES-GCM-SIV key parameters, validated and held by Tink.
 */
package unnamed;

import com.google.crypto.tink.aead.AesGcmSivParameters;

public final class GcmSivParams {
    public final AesGcmSivParameters parameters;

    public GcmSivParams(AesGcmSivParameters parameters) {
        this.parameters = parameters;
    }

    /** Key size in bytes. */
    public int getKeySize() {
        return parameters.getKeySizeBytes();
    }

    public boolean hasIdRequirement() {
        return parameters.hasIdRequirement();
    }

    public AesGcmSivParameters.Variant getVariant() {
        return parameters.getVariant();
    }
}
