/*
 * A position or size packed in a long: x as float bits in the high 32 bits, y in the low 32.
 */
package unnamed;

public final class Point {
    public final long packed;

    public Point(long packed) {
        this.packed = packed;
    }

    public static long of(float x, float y) {
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    public static float x(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float y(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xffffffffL));
    }

    public static long plus(long a, long b) {
        return of(x(a) + x(b), y(a) + y(b));
    }

    public static boolean isEqual(long a, long b) {
        return x(a) == x(b) && y(a) == y(b);
    }
}
