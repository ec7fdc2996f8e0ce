/*
 * Extra arguments for creating an adapter; the plain factory needs none.
 */
package unnamed;

public class CreationArgs {
}
