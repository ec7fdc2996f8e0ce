/*
 * A rectangle by its edges, in pixels.
 */
package unnamed;

public final class FloatRect {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public FloatRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** The top-left corner, packed as a Point. */
    public long topLeft() {
        return Point.of(left, top);
    }

    /** Width and height, packed as a Point. */
    public long size() {
        return Point.of(right - left, bottom - top);
    }
}
