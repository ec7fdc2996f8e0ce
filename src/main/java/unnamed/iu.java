/*
 * A node that reads observed values; c0 runs when they change.
 */
package unnamed;

public interface iu {
    void c0();
}
