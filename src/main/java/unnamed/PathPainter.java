/*
 * Paints a piece as a thick rounded trail through its cell centres with an arrowhead at the head.
 */
package unnamed;

import java.util.List;

public final class PathPainter {
    /**
     * points are Points from tail to head; direction turns the arrowhead. Bit 3 of defaults leaves
     * alpha at 1 and bit 4 paints in the piece colour instead of color.
     */
    public static void drawTrail(PaintScope scope, BoardLayout layout, List points, Direction direction, float alpha, Color color, int defaults) {
        if (points.isEmpty()) {
            return;
        }
        float opacity = (defaults & 8) != 0 ? 1.0F : alpha;
        long paint = (defaults & 16) != 0 ? Palette.pieceColor : color.value;
        float cell = layout.cellSize;
        PathBuilder trail = PathFactory.create();
        long head = 0L;
        for (int i = 0; i < points.size(); i++) {
            head = ((Point) points.get(i)).packed;
            if (i == 0) {
                trail.moveTo(Point.x(head), Point.y(head));
            } else {
                trail.lineTo(Point.x(head), Point.y(head));
            }
        }
        // Round caps and joins; masks 48 and 56 give alpha and leave the rest at its defaults.
        PaintScope.drawPathDefault(scope, trail, paint, opacity, new Stroke(cell * 0.3F, 0.0F, 1, 1, 18), 48);
        float x = Point.x(head);
        float y = Point.y(head);
        PathBuilder arrow = PathFactory.create();
        arrow.moveTo(x + direction.dx * cell * 0.42F, y + direction.dy * cell * 0.42F);
        arrow.lineTo(x - direction.dy * cell * 0.32F, y + direction.dx * cell * 0.32F);
        arrow.lineTo(x + direction.dy * cell * 0.32F, y - direction.dx * cell * 0.32F);
        arrow.close();
        PaintScope.drawPathDefault(scope, arrow, paint, opacity, null, 56);
    }

    /** The packed point a fractional index falls on, between the two points around it. */
    public static long pointAt(List points, float index) {
        int from = (int) Math.floor(index);
        long start = ((Point) points.get(from)).packed;
        if (from >= points.size() - 1) {
            return start;
        }
        long end = ((Point) points.get(from + 1)).packed;
        float t = index - from;
        return Point.of(Point.x(start) + (Point.x(end) - Point.x(start)) * t, Point.y(start) + (Point.y(end) - Point.y(start)) * t);
    }

    private PathPainter() {
    }
}
