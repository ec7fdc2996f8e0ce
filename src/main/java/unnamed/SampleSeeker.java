/*
 * Seeks within a media stream: reads its duration, steps to the next sample, makes its seek map.
 */
package unnamed;

public interface SampleSeeker {
    long getDurationUs(MediaInput input);

    SampleHolder getNextSample(SampleReader reader, SampleHolder holder, boolean z);

    void seekTo(long timeUs);

    SeekInfo createSeekMap();
}
