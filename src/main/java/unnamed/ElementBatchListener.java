/*
 * Is told of each element added to a batch.
 */
package unnamed;

public interface ElementBatchListener {
    void onElementAdded(BatchElement element);
}
