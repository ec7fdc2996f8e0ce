/*
 * Interaction mode for touch devices, the default.
 */
package unnamed;

public enum TouchMode {
    STANDARD
}
