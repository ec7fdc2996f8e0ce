/*
 * A laid-out level: its settings a, its pieces b (List of Piece) and the round number of each
 * piece c (List of Integer), in the same order.
 */
package unnamed;

import java.util.List;

public final class c21 {
    public final i21 a;
    public final List b;
    public final List c;

    public c21(i21 a, List b, List c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
