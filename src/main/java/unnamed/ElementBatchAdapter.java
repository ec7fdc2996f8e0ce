/*
 * A QueuedOperation whose execute takes args' first item as a BatchElement and hands it to
 * position's first, then second; DEFAULT uses 0, 1, 1.
 */
package unnamed;

public final class ElementBatchAdapter extends QueuedOperation {
    public static final ElementBatchAdapter DEFAULT = new ElementBatchAdapter(0, 1, 1);

    public ElementBatchAdapter(int ints, int objects, int flags) {
        super(ints, objects, flags);
    }

    @Override
    public final void execute(OperationArgs args, Applier applier, SlotWriter slots, ObjectPair position, OperationContext operationContext) {
        BatchElement element = (BatchElement)args.get(0);
        ((ElementBatch)position.first).add(element);
        ((ElementBatchListener)position.second).onElementAdded(element);
    }
}
