/*
 * Output prefixes of keys, as Tink computes them: none, the legacy 0x00 or the Tink 0x01 start
 * byte followed by the 4-byte big-endian key ID.
 */
package unnamed;

import com.google.crypto.tink.internal.OutputPrefixUtil;
import com.google.crypto.tink.util.Bytes;

public final class OutputPrefixes {
    public static final Bytes EMPTY = OutputPrefixUtil.EMPTY_PREFIX;

    public static Bytes legacy(Integer id) {
        return OutputPrefixUtil.getLegacyOutputPrefix(id);
    }

    public static Bytes tink(Integer id) {
        return OutputPrefixUtil.getTinkOutputPrefix(id);
    }

    private OutputPrefixes() {
    }
}
