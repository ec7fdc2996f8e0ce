/*
 * A sequence built from a suspend block that yields its items (kotlin's sequence { }).
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class n22 implements Sequence {
    private final Function2 block;

    /** kind 0, the only one used, is the yielding sequence. */
    public n22(Function2 block, int kind) {
        this.block = block;
    }

    @Override
    public Iterator iterator() {
        return SequencesKt.iterator(block);
    }
}
