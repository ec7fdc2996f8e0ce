/*
 * Sequence helpers (kotlin.sequences).
 */
package unnamed;

import java.util.List;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class m22 {
    /** The sequence's items in a list. */
    public static List k0(Sequence sequence) {
        return SequencesKt.toList(sequence);
    }

    private m22() {
    }
}
