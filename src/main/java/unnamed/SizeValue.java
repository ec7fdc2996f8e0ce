package unnamed;

/** A size packed as two float bit patterns, width high and height low. */
public final class SizeValue {
    public final long packed;

    public SizeValue(long packed) {
        this.packed = packed;
    }
}
