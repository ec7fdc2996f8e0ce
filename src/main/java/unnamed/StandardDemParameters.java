/*
 * AES-CTR with HMAC-SHA256 DEM parameters; the key size counts both keys.
 */
package unnamed;

public final class StandardDemParameters extends DemParameters {
    public StandardDemParameters(int keySizeBytes) {
        super(keySizeBytes);
    }
}
