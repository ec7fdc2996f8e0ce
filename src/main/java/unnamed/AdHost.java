/*
 * Hosts an ad's views; the video view, when there is one, takes the ad's config.
 */
package unnamed;

public interface AdHost {
    VideoView videoView();

    interface VideoView {
        void applyConfig(Object config);
    }
}
