/*
 * A bound reference to a two-argument method; kind 1 is FocusTargetNode's focus change, which
 * re-runs its pinning (c0) when focus is gained.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class bz extends FunctionReferenceImpl implements Function2 {
    public final int kind;

    public bz(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object previous, Object current) {
        if (kind == 1 && !((xg0.State) previous).a() && ((xg0.State) current).a()) {
            ((FocusTargetNode) getBoundReceiver()).c0();
        }
        return Unit.INSTANCE;
    }
}
