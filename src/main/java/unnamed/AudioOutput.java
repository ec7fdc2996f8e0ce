/*
 * An offloaded AudioTrack and what its stream events told: frames the track asks for, and
 * whether it was torn down.
 */
package unnamed;

import android.media.AudioTrack;

public final class AudioOutput {
    public final AudioTrack audioTrack;
    public volatile int requestedFrames;
    public volatile boolean tornDown;

    public AudioOutput(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
    }
}
