package unnamed;

/** Rectangle builders. */
public final class RectUtil {
    private RectUtil() {
    }

    /** The rectangle at a packed float offset with a packed float size. */
    public static FloatRect fromOffsetAndSize(long offset, long size) {
        float left = Float.intBitsToFloat((int) (offset >> 32));
        float top = Float.intBitsToFloat((int) offset);
        return new FloatRect(left, top, left + Float.intBitsToFloat((int) (size >> 32)), top + Float.intBitsToFloat((int) size));
    }
}
