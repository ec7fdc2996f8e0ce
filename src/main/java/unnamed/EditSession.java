package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * One running animation frame by frame: its latest value (input), whether it still runs, and what
 * runs when it is stopped early.
 */
public final class EditSession {
    public final MutableValue input;
    public final MutableValue active = EffectUtils.createMutableState(Boolean.TRUE);
    public final Function0 onFinish;

    public EditSession(Object input, Function0 onFinish) {
        this.input = EffectUtils.createMutableState(input);
        this.onFinish = onFinish;
    }
}
