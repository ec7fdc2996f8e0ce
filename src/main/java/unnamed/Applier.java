/*
 * The tree an operation applies its changes to.
 */
package unnamed;

public class Applier {
}
