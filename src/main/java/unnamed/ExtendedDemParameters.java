/*
 * AES-CTR with HMAC DEM parameters naming the HMAC algorithm (e.g. "HmacSHA512").
 */
package unnamed;

public final class ExtendedDemParameters extends DemParameters {
    public final String hmacAlgorithm;

    public ExtendedDemParameters(int keySizeBytes, String hmacAlgorithm) {
        super(keySizeBytes);
        this.hmacAlgorithm = hmacAlgorithm;
    }
}
