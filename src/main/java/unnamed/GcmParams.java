/*
 * AES-GCM key parameters, validated and held by Tink.
 */
package unnamed;

import com.google.crypto.tink.aead.AesGcmParameters;

public final class GcmParams {
    public final AesGcmParameters parameters;

    public GcmParams(AesGcmParameters parameters) {
        this.parameters = parameters;
    }

    /** Key size in bytes. */
    public int getKeySize() {
        return parameters.getKeySizeBytes();
    }

    public boolean hasIdRequirement() {
        return parameters.hasIdRequirement();
    }

    public AesGcmParameters.Variant getVariant() {
        return parameters.getVariant();
    }
}
