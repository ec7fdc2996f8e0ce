/* Stands in for the lazy list's cross-axis alignment, as an Android gravity. */
package unnamed;

public final class ItemAlignment {
    final int gravity;

    public ItemAlignment(int gravity) {
        this.gravity = gravity;
    }
}
