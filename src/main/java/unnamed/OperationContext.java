/*
 * The widget an operation belongs to.
 */
package unnamed;

public class OperationContext {
}
