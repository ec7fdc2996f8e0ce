/*
 * Receives the first sample number of a checked FLAC frame.
 */
package unnamed;

public final class SampleNumberHolder {
    public long value;
}
