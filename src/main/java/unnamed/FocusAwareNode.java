/*
 * A node that takes part in focus.
 */
package unnamed;

public interface FocusAwareNode {
}
