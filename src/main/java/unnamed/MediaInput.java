/*
 * The input a media extractor reads from.
 */
package unnamed;

public interface MediaInput {
}
