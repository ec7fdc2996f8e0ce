/*
 * RSA-SSA-PSS key parameters, validated and held by Tink.
 */
package unnamed;

import com.google.crypto.tink.signature.RsaSsaPssParameters;

public final class RsaPssParams {
    public final RsaSsaPssParameters parameters;

    public RsaPssParams(RsaSsaPssParameters parameters) {
        this.parameters = parameters;
    }

    /** Required modulus size in bits. */
    public int getModulusSize() {
        return parameters.getModulusSizeBits();
    }

    public boolean hasIdRequirement() {
        return parameters.hasIdRequirement();
    }

    public RsaSsaPssParameters.Variant getVariant() {
        return parameters.getVariant();
    }
}
