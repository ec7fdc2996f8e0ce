/* Stands in for the Compose theme's typography. */
package unnamed;

public final class TextStyles {
    public final TextLook body = new TextLook(16.0F);
    final TextLook title = new TextLook(20.0F);
}
