/*
 * A queued operation with its counts of int and object arguments; execute runs it.
 */
package unnamed;

public abstract class QueuedOperation {
    public final int ints;
    public final int objects;
    public final int flags;

    public QueuedOperation(int ints, int objects, int flags) {
        this.ints = ints;
        this.objects = objects;
        this.flags = flags;
    }

    public abstract void execute(OperationArgs args, Applier applier, SlotWriter slots, ObjectPair position, OperationContext operationContext);
}
