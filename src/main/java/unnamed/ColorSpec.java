/* The list's background color (a packed Color long). */
package unnamed;

public final class ColorSpec {
    final long background;

    public ColorSpec(long background) {
        this.background = background;
    }
}
