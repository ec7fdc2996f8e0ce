package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * How a dragged selection snaps: CHARACTER keeps the offsets, WORD widens both ends to word
 * boundaries. Also holds the error helpers of branch code.
 */
public final class SelectionAdjustment {
    public static final SelectionAdjustment CHARACTER = new SelectionAdjustment(false);
    public static final SelectionAdjustment WORD = new SelectionAdjustment(true);

    public final boolean byWord;

    private SelectionAdjustment(boolean byWord) {
        this.byWord = byWord;
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void illegalArgument(String prefix, Object value, String suffix) {
        throw new IllegalArgumentException(prefix + value + suffix);
    }
}
