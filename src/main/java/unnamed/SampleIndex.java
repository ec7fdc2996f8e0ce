/*
 * Lookups for cue points by time, sample times by index, and track count.
 */
package unnamed;

import java.util.ArrayList;

public interface SampleIndex {
    ArrayList getCuePoints(long j);

    long getSampleTimeUs(int i);

    int getTrackCount();
}
