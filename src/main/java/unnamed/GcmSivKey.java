/*
 * An AES-GCM-SIV key: its parameters, key material, output prefix and optional key ID.
 */
package unnamed;

import com.google.crypto.tink.util.Bytes;

public final class GcmSivKey {
    public final GcmSivParams parameters;
    public final SivKeyMaterial keyBytes;
    public final Bytes outputPrefix;
    public final Integer idRequirement;

    public GcmSivKey(GcmSivParams parameters, SivKeyMaterial keyBytes, Bytes outputPrefix, Integer idRequirement) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}
