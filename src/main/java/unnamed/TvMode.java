/*
 * Interaction mode for devices with the leanback (TV) feature.
 */
package unnamed;

public enum TvMode {
    STANDARD
}
