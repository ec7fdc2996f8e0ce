/*
 * Observed reads of nodes: observeReads runs a block that reads values for a node; pinnables holds
 * the pinnable container each node sees.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import java.util.Map;
import java.util.WeakHashMap;

public final class ObservedReads {
    public static final Map<ModifierNode, PinnableContainer> pinnables = new WeakHashMap<>();

    private ObservedReads() {
    }

    public static void observeReads(ModifierNode node, Function0 block) {
        block.invoke();
    }
}
