/*
 * A subtitle cue shown from startUs (inclusive) to endUs (exclusive).
 */
package unnamed;

public final class TimedCue {
    public final CueData cue;
    public final long startUs;
    public final long endUs;

    public TimedCue(CueData cue, long startUs, long endUs) {
        this.cue = cue;
        this.startUs = startUs;
        this.endUs = endUs;
    }
}
