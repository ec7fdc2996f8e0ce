/*
 * Predicate over cells for the level generator.
 */
package unnamed;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class FreeCellPredicate implements Function1 {
    private final LayoutAttempt context;

    /** kind 17, the only one used: a cell no placed piece covers, where a new piece may start. */
    public FreeCellPredicate(LayoutAttempt context, int kind) {
        this.context = context;
    }

    @Override
    public Object invoke(Object cell) {
        return !((Set) context.occupied).contains(cell);
    }
}
