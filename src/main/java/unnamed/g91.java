/*
 * A node of a modifier chain; elements (l91) create and update nodes.
 */
package unnamed;

public abstract class g91 {
}
