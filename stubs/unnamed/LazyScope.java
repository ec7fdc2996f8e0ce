/* Stands in for Compose's lazy list scope: the intervals the content adds. */
package unnamed;

public final class LazyScope {
    /** Every item spans one line. */
    public static final IndexLambda defaultSpan = new IndexLambda(1);
    public final IntervalList intervals = new IntervalList();
}
