/*
 * A node of the laid-out view tree.
 */
package unnamed;

public interface LayoutNode {
}
