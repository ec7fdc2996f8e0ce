/*
 * Resumable frame that stores the value it is resumed with and hands itself back to its owner's
 * execute.
 */
package unnamed;

public final class SuspendContinuation extends CoroutineFrame {
    public CoroutineState state;
    public Object result;
    public int label;
    public final SuspendTask owner;

    public SuspendContinuation(SuspendTask owner, CoroutineFrame completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label while keeping its low bits, before execute runs again with
        // this frame.
        this.label |= Integer.MIN_VALUE;
        return owner.execute(this);
    }
}
