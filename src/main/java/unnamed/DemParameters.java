/*
 * Parameters of a DEM: at least its symmetric key size in bytes.
 */
package unnamed;

public abstract class DemParameters {
    public final int keySizeBytes;

    protected DemParameters(int keySizeBytes) {
        this.keySizeBytes = keySizeBytes;
    }
}
