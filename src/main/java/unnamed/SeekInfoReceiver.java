/*
 * Receives the seek map an extractor found.
 */
package unnamed;

public interface SeekInfoReceiver {
    void setSeekMap(SeekInfo seekInfo);
}
