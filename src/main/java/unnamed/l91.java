/*
 * An element of a modifier chain: e creates its node, f brings an existing node up to date.
 * Elements are compared with equals to decide whether a node needs updating.
 */
package unnamed;

public abstract class l91 {
    public abstract g91 e();

    public abstract void f(g91 node);
}
