/* Stands in for one interval of Compose's lazy list: its first index, item count and content. */
package unnamed;

public final class Interval {
    public final int start;
    public final int size;
    public final IntervalContent content;

    public Interval(int start, int size, IntervalContent content) {
        this.start = start;
        this.size = size;
        this.content = content;
    }
}
