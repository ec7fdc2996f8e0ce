/*
 * Actions on one state, chosen by kind: 0 clears a flag, 2 sets it, 3 marks a change of the host,
 * and 11 builds the list intervals from the content lambda the state holds.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateLambda implements Function0 {
    private final MutableValue state;
    public final int kind;

    public StateLambda(MutableValue state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 11: {
                LazyScope scope = new LazyScope();
                ((Function1) state.getValue()).invoke(scope);
                return scope.intervals;
            }
            default:
                state.setValue(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
