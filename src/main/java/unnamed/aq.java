/*
 * The arguments of one queued operation; g gives the one at an index.
 */
package unnamed;

public final class aq {
    public final Object[] values;

    public aq(Object... values) {
        this.values = values;
    }

    public Object g(int index) {
        return values[index];
    }
}
