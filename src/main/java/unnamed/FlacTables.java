/*
 * FLAC lookup tables: CRC-8 (polynomial x^8 + x^2 + x + 1, 0x07) of the frame header.
 */
package unnamed;

public final class FlacTables {
    public static final int[] crc8Table = new int[256];
    /** Log tag of the frame checks. */
    public static final String label = "FlacFrameReader";

    static {
        for (int i = 0; i < 256; i++) {
            int crc = i;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80) != 0 ? (crc << 1 ^ 0x07) & 0xff : crc << 1;
            }
            crc8Table[i] = crc;
        }
    }

    private FlacTables() {
    }
}
