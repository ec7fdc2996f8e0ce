/*
 * A colour packed in a long as Compose packs sRGB colours: the ARGB int in the high 32 bits.
 * The value 16 marks an unspecified colour.
 */
package unnamed;

public final class Color {
    public static final long black = fromArgb(0xFF000000);
    /** The colour of text that names none. */
    public static final long DEFAULT = black;

    public final long value;

    public Color(long value) {
        this.value = value;
    }

    public static long fromArgb(int argb) {
        return (long) argb << 32;
    }

    /** The android ARGB int of a packed colour. */
    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }

    /** Alpha from 0 to 1. */
    public static float alpha(long color) {
        return (toArgb(color) >>> 24) / 255.0F;
    }

    /** The same colour with the given alpha, from 0 to 1. */
    public static long withAlpha(float alpha, long color) {
        int a = Math.round(Math.max(0.0F, Math.min(1.0F, alpha)) * 255.0F);
        return fromArgb(toArgb(color) & 0xFFFFFF | a << 24);
    }
}
