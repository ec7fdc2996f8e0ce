/*
 * One sample read from a stream.
 */
package unnamed;

public interface SampleHolder {
}
