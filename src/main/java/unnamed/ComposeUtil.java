package unnamed;

/** Small helpers of the field and board code. */
public final class ComposeUtil {
    private ComposeUtil() {
    }

    /** Brings state up to the session's latest frame: state takes the session's input value. */
    public static void bind(EditSession session, AnimatedValue.State state) {
        state.current.setValue(session.input.getValue());
    }

    /** A packed int size (width high, height low) as a packed float size. */
    public static long sizeOf(long intSize) {
        return (long) Float.floatToRawIntBits((float) (int) (intSize >> 32)) << 32
                | Float.floatToRawIntBits((float) (int) intSize) & 0xffffffffL;
    }
}
