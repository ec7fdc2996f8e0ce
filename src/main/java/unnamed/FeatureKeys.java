/*
 * Keys of the feature-state map.
 */
package unnamed;

public final class FeatureKeys {
    public static final String defaultKey = "default";

    private FeatureKeys() {
    }
}
