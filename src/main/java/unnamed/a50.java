/*
 * A sequence of the items of another one that the predicate accepts.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class a50 implements Sequence {
    private final Sequence source;
    private final Function1 predicate;

    /** kind 1, the only one used, keeps the items the predicate answers true for. */
    public a50(Sequence source, Function1 predicate, int kind) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public Iterator iterator() {
        return SequencesKt.filter(source, predicate).iterator();
    }
}
