/*
 * A subtitle parser.
 */
package unnamed;

public interface CueParser {
}
