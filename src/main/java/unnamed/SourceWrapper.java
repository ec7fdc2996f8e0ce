/*
 * Adds nothing to ForwardingByteSource; it passes the ByteSource source on.
 */
package unnamed;

public final class SourceWrapper extends ForwardingByteSource {
    public SourceWrapper(ByteSource source) {
        super(source);
    }
}
