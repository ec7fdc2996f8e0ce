/*
 * Output of one media track.
 */
package unnamed;

public interface TrackSink {
}
