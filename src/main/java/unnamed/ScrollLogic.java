package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Turns scroll amounts along one axis into packed float offsets (x high, y low) and back, flipping
 * them when the axis is reversed, and hands scrolls to nestedSource, which takes a Float and
 * returns the Float it consumed.
 */
public final class ScrollLogic {
    public final boolean vertical;
    public final boolean reverse;
    public final Function1 nestedSource;

    public ScrollLogic(boolean vertical, boolean reverse, Function1 nestedSource) {
        this.vertical = vertical;
        this.reverse = reverse;
        this.nestedSource = nestedSource;
    }

    public long toOffset(float delta) {
        float x = vertical ? 0.0F : delta;
        float y = vertical ? delta : 0.0F;
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    public float toFloat(long offset) {
        return Float.intBitsToFloat(vertical ? (int) offset : (int) (offset >> 32));
    }

    public long reverseIfNeeded(long offset) {
        return reverse ? toOffset(-toFloat(offset)) : offset;
    }

    /** Scrolls target by offset and returns the consumed part as an offset; kind names the scroll's source. */
    public long dispatchScroll(Function1 target, long offset, int kind) {
        return toOffset(((Number) target.invoke(toFloat(offset))).floatValue());
    }
}
