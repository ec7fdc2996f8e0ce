/*
 * A container that can be pinned (kept alive while focused): pin adds a pin, release takes one off.
 */
package unnamed;

public class PinnableContainer {
    public int pins;

    public void pin() {
        pins++;
    }

    public void release() {
        pins--;
    }
}
