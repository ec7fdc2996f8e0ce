/*
 * The ad SDK's utility holder; g.a is read to make sure the utilities exist before use.
 */
package unnamed;

public final class yf3 {
    public static final yf3 g = new yf3();

    public final lx4 a = new lx4();
}
