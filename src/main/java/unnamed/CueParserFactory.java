/*
 * Makes subtitle parsers for track formats; getCapabilities tells how the parser's cues replace
 * earlier ones.
 */
package unnamed;

public interface CueParserFactory {
    int getCapabilities(TrackFormat format);

    CueParser createParser(TrackFormat format);
}
