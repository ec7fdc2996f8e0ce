/*
 * Places points given on a 108 by 108 design square.
 */
package unnamed;

public final class Geometry {
    /** The design point (x, y) scaled by unit about the design centre (54, 54) put at (centerX, centerY). */
    public static long scaledOffset(float centerX, float unit, float centerY, float x, float y) {
        return Point.of(centerX + (x - 54.0F) * unit, centerY + (y - 54.0F) * unit);
    }

    private Geometry() {
    }
}
