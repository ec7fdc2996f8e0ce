/* Stands in for Compose's interval list: intervals in order and their total item count. */
package unnamed;

public final class IntervalList {
    public int size;
    public final MutableVector intervals = new MutableVector();
}
