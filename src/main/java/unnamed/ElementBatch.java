/*
 * Receives elements into a batch.
 */
package unnamed;

public interface ElementBatch {
    void add(BatchElement element);
}
