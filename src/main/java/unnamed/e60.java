/*
 * One difficulty tier of the level table: from level a on, a b by c grid, d to e pieces (reached
 * linearly over h levels) and piece lengths from f to g cells.
 */
package unnamed;

public final class e60 {
    public final int a;
    public final int b;
    public final int c;
    public final int d;
    public final int e;
    public final int f;
    public final int g;
    public final int h;

    public e60(int a, int b, int c, int d, int e, int f, int g, int h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
