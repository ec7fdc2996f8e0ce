/*
 * A ByteSource that forwards reads and close to the source it wraps.
 */
package unnamed;

import java.io.IOException;

public abstract class ForwardingByteSource implements ByteSource {
    public final ByteSource source;

    public ForwardingByteSource(ByteSource source) {
        this.source = source;
    }

    @Override
    public int read(byte[] sink, int off, int len) throws IOException {
        return source.read(sink, off, len);
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
