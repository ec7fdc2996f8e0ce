/*
 * Colour arithmetic on packed Color longs.
 */
package unnamed;

public final class ColorMath {
    /** The colour fraction of the way from start to stop, channel by channel. */
    public static long lerp(float fraction, long start, long stop) {
        int from = Color.toArgb(start);
        int to = Color.toArgb(stop);
        int argb = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int a = from >>> shift & 0xFF;
            int b = to >>> shift & 0xFF;
            argb |= Math.round(a + (b - a) * fraction) << shift;
        }
        return Color.fromArgb(argb);
    }

    private ColorMath() {
    }
}
