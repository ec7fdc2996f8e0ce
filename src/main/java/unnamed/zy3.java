/*
 * Observed reads of nodes: A runs a block that reads values for a node; pinnables holds the
 * pinnable container each node sees.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import java.util.Map;
import java.util.WeakHashMap;

public final class zy3 {
    public static final Map<g91, x01> pinnables = new WeakHashMap<>();

    private zy3() {
    }

    public static void A(g91 node, Function0 block) {
        block.invoke();
    }
}
