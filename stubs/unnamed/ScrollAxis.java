/* Stands in for Compose's orientation. */
package unnamed;

public enum ScrollAxis {
    Vertical,
    Horizontal
}
