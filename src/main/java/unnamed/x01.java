/*
 * A container that can be pinned (kept alive while focused): a pins, b releases one pin.
 */
package unnamed;

public class x01 {
    public int pins;

    public void a() {
        pins++;
    }

    public void b() {
        pins--;
    }
}
