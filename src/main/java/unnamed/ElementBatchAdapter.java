/*
 * A QueuedOperation whose execute takes args' first item as a BatchElement and hands it to
 * position's e, then h; DEFAULT uses 0, 1, 1.
 */
package unnamed;

public final class ElementBatchAdapter extends QueuedOperation {
    public static final ElementBatchAdapter DEFAULT = new ElementBatchAdapter(0, 1, 1);

    public ElementBatchAdapter(int ints, int objects, int flags) {
        super(ints, objects, flags);
    }

    @Override
    public final void execute(OperationArgs args, Applier applier, SlotWriter slots, nt1 position, OperationContext operationContext) {
        BatchElement element = (BatchElement)args.get(0);
        ((ElementBatch)position.e).add(element);
        ((ElementBatchListener)position.h).onElementAdded(element);
    }
}
