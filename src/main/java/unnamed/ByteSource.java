/*
 * A source of bytes: read fills sink from off with at most len bytes and returns how many, or -1
 * at the end.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public interface ByteSource extends Closeable {
    int read(byte[] sink, int off, int len) throws IOException;
}
