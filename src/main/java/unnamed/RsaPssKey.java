/*
 * An RSA-SSA-PSS public key: its parameters, modulus, output prefix and optional key ID.
 */
package unnamed;

import com.google.crypto.tink.util.Bytes;

import java.math.BigInteger;

public final class RsaPssKey {
    public final RsaPssParams parameters;
    public final BigInteger modulus;
    public final Bytes outputPrefix;
    public final Integer idRequirement;

    public RsaPssKey(RsaPssParams parameters, BigInteger modulus, Bytes outputPrefix, Integer idRequirement) {
        this.parameters = parameters;
        this.modulus = modulus;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}
