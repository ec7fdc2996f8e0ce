/*
 * Tells which track formats carry subtitles a parser can read.
 */
package unnamed;

public interface CueFormatFilter {
    boolean isSupported(TrackFormat format);
}
