/*
 * Whether a feature is enabled.
 */
package unnamed;

public final class FeatureState {
    public final boolean enabled;

    public FeatureState(boolean enabled) {
        this.enabled = enabled;
    }
}
