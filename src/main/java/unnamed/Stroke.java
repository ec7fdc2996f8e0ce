/*
 * How an outline is drawn: width, miter limit, cap (0 butt, 1 round, 2 square) and join
 * (0 miter, 1 round, 2 bevel).
 */
package unnamed;

public final class Stroke {
    public final float width;
    public final float miter;
    public final int cap;
    public final int join;

    /**
     * Bits 0 to 3 of defaults mark width, miter, cap and join as not given, taking 0 (a hairline),
     * 4, butt and miter.
     */
    public Stroke(float width, float miter, int cap, int join, int defaults) {
        this.width = (defaults & 1) != 0 ? 0.0F : width;
        this.miter = (defaults & 2) != 0 ? 4.0F : miter;
        this.cap = (defaults & 4) != 0 ? 0 : cap;
        this.join = (defaults & 8) != 0 ? 0 : join;
    }
}
