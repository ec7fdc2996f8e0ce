/*
 * The focus state node of a focus target; getFocusState gives its current state and onChange is
 * told of changes.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class FocusStateNode extends ModifierNode {
    /** A focus state; isFocused tells whether it holds focus. */
    public enum State {
        ACTIVE, INACTIVE;

        public boolean isFocused() {
            return this == ACTIVE;
        }
    }

    public final Function2 onChange;
    public State state = State.INACTIVE;

    public FocusStateNode(int kind, Function2 onChange, int flags) {
        this.onChange = onChange;
    }

    public State getFocusState() {
        return state;
    }
}
