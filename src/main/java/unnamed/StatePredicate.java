/*
 * Tells whether a state object is ready.
 */
package unnamed;

public interface StatePredicate {
    boolean isReady(Object obj);
}
