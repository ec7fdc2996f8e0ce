/*
 * A node that reads observed values; onObservedReadsChanged runs when they change.
 */
package unnamed;

public interface ObserverNode {
    void onObservedReadsChanged();
}
