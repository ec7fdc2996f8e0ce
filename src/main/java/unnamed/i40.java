/*
 * A node that hands parts of its work to delegate nodes, added with N0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class i40 extends g91 {
    public final List<g91> delegates = new ArrayList<>();

    /** Adds node as a delegate and returns it. */
    public final g91 N0(g91 node) {
        delegates.add(node);
        return node;
    }
}
