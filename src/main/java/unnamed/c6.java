/*
 * A no-argument callback; kind 5 stores the pinnable container of node in the holder.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class c6 implements Function0 {
    public final int kind;
    public final Ref.ObjectRef holder;
    public final g91 node;

    public c6(int kind, Ref.ObjectRef holder, g91 node) {
        this.kind = kind;
        this.holder = holder;
        this.node = node;
    }

    @Override
    public Object invoke() {
        if (kind == 5) {
            holder.element = zy3.pinnables.get(node);
        }
        return Unit.INSTANCE;
    }
}
