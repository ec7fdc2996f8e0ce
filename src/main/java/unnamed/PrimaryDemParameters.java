/*
 * AES-GCM DEM parameters.
 */
package unnamed;

public final class PrimaryDemParameters extends DemParameters {
    /**
     * The key size in bytes goes unchanged to DemParameters.
     */
    public PrimaryDemParameters(int keySizeBytes) {
        super(keySizeBytes);
    }
}
