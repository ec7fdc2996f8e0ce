/*
 * The settings a level is laid out with: level a on grid b, c pieces of d to e cells each.
 */
package unnamed;

public final class i21 {
    public final int a;
    public final Board b;
    public final int c;
    public final int d;
    public final int e;

    public i21(int a, Board b, int c, int d, int e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
