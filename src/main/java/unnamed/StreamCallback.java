/*
 * Stream events of the AudioTrack of an AuthSessionManager (kind 27); events of any other track
 * are ignored.
 */
package unnamed;

import android.media.AudioTrack;

public final class StreamCallback extends AudioTrack.StreamEventCallback {
    private final AuthSessionManager manager;

    public StreamCallback(AuthSessionManager manager) {
        this.manager = manager;
    }

    @Override
    public void onDataRequest(AudioTrack track, int sizeInFrames) {
        AudioOutput output = (AudioOutput) manager.state;
        if (track == output.audioTrack) {
            output.requestedFrames = sizeInFrames;
        }
    }

    @Override
    public void onTearDown(AudioTrack track) {
        AudioOutput output = (AudioOutput) manager.state;
        if (track == output.audioTrack) {
            output.tornDown = true;
        }
    }
}
