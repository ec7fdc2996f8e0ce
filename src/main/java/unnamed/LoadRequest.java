/*
 * What a remote load asks for: an ad for the ad unit.
 */
package unnamed;

public final class LoadRequest {
    public final String adUnit;

    public LoadRequest(String adUnit) {
        this.adUnit = adUnit;
    }
}
