/* Stands in for the lazy list's arrangement: the space in dp between items. */
package unnamed;

public final class ItemArrangement {
    final float spacing;

    public ItemArrangement(float spacing) {
        this.spacing = spacing;
    }
}
