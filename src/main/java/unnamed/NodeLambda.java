/*
 * A no-argument callback; kind 5 stores the pinnable container of node in the holder.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class NodeLambda implements Function0 {
    public final int kind;
    public final Ref.ObjectRef holder;
    public final ModifierNode node;

    public NodeLambda(int kind, Ref.ObjectRef holder, ModifierNode node) {
        this.kind = kind;
        this.holder = holder;
        this.node = node;
    }

    @Override
    public Object invoke() {
        if (kind == 5) {
            holder.element = ObservedReads.pinnables.get(node);
        }
        return Unit.INSTANCE;
    }
}
