/*
 * Hybrid encryption parameters; the DEM part picks the DemHelper.
 */
package unnamed;

public final class EncryptionParameters {
    public final DemParameters demParameters;

    public EncryptionParameters(DemParameters demParameters) {
        this.demParameters = demParameters;
    }
}
