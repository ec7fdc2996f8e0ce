/*
 * An integer size packed in one long: width in the high 32 bits, height in the low 32.
 */
package unnamed;

public final class BoxedSize {
    public final long packed;

    public BoxedSize(long packed) {
        this.packed = packed;
    }
}
