/*
 * A b26 that forwards reads and close to the source it wraps.
 */
package unnamed;

import java.io.IOException;

public abstract class z16 implements b26 {
    public final b26 source;

    public z16(b26 source) {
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
