/*
 * A float animated between bounds, as Compose's Animatable: the current value lives in a state
 * holder that observers read.
 */
package unnamed;

import kotlin.ranges.RangesKt;

public final class AnimatedValue {
    /** Holds the animated value in current. */
    public static final class State {
        public final MutableValue current;

        State(MutableValue current) {
            this.current = current;
        }
    }

    public final State state;
    private final float lower;
    private final float upper;

    public AnimatedValue(float initial, float lower, float upper) {
        this.state = new State(EffectUtils.createMutableState(initial));
        this.lower = lower;
        this.upper = upper;
    }

    /** The current value, a Float. */
    public Object progress() {
        return state.current.getValue();
    }

    /** value held within the bounds, as a Float. */
    public Object adjust(Object value) {
        return RangesKt.coerceIn(((Number) value).floatValue(), lower, upper);
    }
}
