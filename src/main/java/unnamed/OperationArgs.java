/*
 * The arguments of one queued operation; get gives the one at an index.
 */
package unnamed;

public final class OperationArgs {
    public final Object[] values;

    public OperationArgs(Object... values) {
        this.values = values;
    }

    public Object get(int index) {
        return values[index];
    }
}
