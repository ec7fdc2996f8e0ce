/*
 * An unseekable stream: a known or unset (C.TIME_UNSET) duration, and every seek goes to
 * startPosition.
 */
package unnamed;

public final class FixedSeekInfo implements SeekInfo {
    public final long durationUs;
    public final long startPosition;

    public FixedSeekInfo(long durationUs, long startPosition) {
        this.durationUs = durationUs;
        this.startPosition = startPosition;
    }
}
