/*
 * Orders of timed cues.
 */
package unnamed;

import java.util.Comparator;

public final class CueComparators {
    /** The order cues without a line are stacked in: the earlier start takes the first line. */
    public static final Comparator<TimedCue> BY_LINE = (a, b) -> Long.compare(a.startUs, b.startUs);

    private CueComparators() {
    }
}
