/*
 * Lookups for cue points by time, sample times by index, and track count.
 */
package unnamed;

import java.util.ArrayList;

public interface SampleIndex {
    ArrayList getCuePoints(long time);

    long getSampleTimeUs(int index);

    int getTrackCount();
}
