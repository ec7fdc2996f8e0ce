/*
 * A node of a modifier chain; elements (ModifierNodeElement) create and update nodes.
 */
package unnamed;

public abstract class ModifierNode {
}
