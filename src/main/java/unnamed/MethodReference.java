/*
 * A bound reference to a two-argument method; kind 1 is FocusTargetNode's focus change, which
 * re-runs its pinning (onObservedReadsChanged) when focus is gained.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MethodReference extends FunctionReferenceImpl implements Function2 {
    public final int kind;

    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object previous, Object current) {
        if (kind == 1 && !((FocusStateNode.State) previous).isFocused() && ((FocusStateNode.State) current).isFocused()) {
            ((FocusTargetNode) getBoundReceiver()).onObservedReadsChanged();
        }
        return Unit.INSTANCE;
    }
}
