/*
 * An AES-GCM key: its parameters, key material, output prefix and optional key ID.
 */
package unnamed;

import com.google.crypto.tink.util.Bytes;

public final class GcmKey {
    public final GcmParams parameters;
    public final ValueHolder keyBytes;
    public final Bytes outputPrefix;
    public final Integer idRequirement;

    public GcmKey(GcmParams parameters, ValueHolder keyBytes, Bytes outputPrefix, Integer idRequirement) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}
