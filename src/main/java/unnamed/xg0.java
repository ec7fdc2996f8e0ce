/*
 * The focus state node of a focus target; S0 gives its current state and onChange is told of
 * changes.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class xg0 extends g91 {
    /** A focus state; a() tells whether it holds focus. */
    public enum State {
        ACTIVE, INACTIVE;

        public boolean a() {
            return this == ACTIVE;
        }
    }

    public final Function2 onChange;
    public State state = State.INACTIVE;

    public xg0(int kind, Function2 onChange, int flags) {
        this.onChange = onChange;
    }

    public State S0() {
        return state;
    }
}
