/*
 * Extracts tracks from a media container.
 */
package unnamed;

public interface StreamExtractor {
}
