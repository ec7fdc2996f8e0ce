/*
 * Receives elements into a batch.
 */
package unnamed;

public interface tb1 {
    void b(em0 element);
}
