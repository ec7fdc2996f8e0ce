/* Stands in for Compose's TextStyle: the font size in sp. */
package unnamed;

public final class TextLook {
    final float size;

    TextLook(float size) {
        this.size = size;
    }
}
