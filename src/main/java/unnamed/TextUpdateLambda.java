/* A field's change handler: writes the new text to its state (which 0 email, 1 password). */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextUpdateLambda implements Function1 {
    private final MutableValue state;

    public TextUpdateLambda(MutableValue state, int which) {
        this.state = state;
    }

    @Override
    public Object invoke(Object text) {
        state.setValue(text);
        return Unit.INSTANCE;
    }
}
