/*
 * A node that hands parts of its work to delegate nodes, added with delegate.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class DelegatingNode extends ModifierNode {
    public final List<ModifierNode> delegates = new ArrayList<>();

    /** Adds node as a delegate and returns it. */
    public final ModifierNode delegate(ModifierNode node) {
        delegates.add(node);
        return node;
    }
}
