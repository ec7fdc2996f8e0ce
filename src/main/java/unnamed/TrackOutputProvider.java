/*
 * Gives an extractor the output of each of its tracks, by track id and type.
 */
package unnamed;

public interface TrackOutputProvider {
    TrackSink createTrackOutput(int id, int type);
}
