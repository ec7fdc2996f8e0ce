/*
 * A layout node that knows its measured size.
 */
package unnamed;

public final class SizedNode implements LayoutNode {
    /** Width in the high 32 bits and height in the low 32, as ints of pixels. */
    public long size;
}
