/*
 * Predicate over cells for the level generator.
 */
package unnamed;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class o implements Function1 {
    private final je3 context;

    /** kind 17, the only one used: a cell no placed piece covers, where a new piece may start. */
    public o(je3 context, int kind) {
        this.context = context;
    }

    @Override
    public Object invoke(Object cell) {
        return !((Set) context.c).contains(cell);
    }
}
