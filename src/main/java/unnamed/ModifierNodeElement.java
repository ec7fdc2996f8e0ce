/*
 * An element of a modifier chain: create makes its node, update brings an existing node up to date.
 * Elements are compared with equals to decide whether a node needs updating.
 */
package unnamed;

public abstract class ModifierNodeElement {
    public abstract ModifierNode create();

    public abstract void update(ModifierNode node);
}
