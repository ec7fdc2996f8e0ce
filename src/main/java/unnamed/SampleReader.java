/*
 * Source of a stream's samples.
 */
package unnamed;

public interface SampleReader {
}
