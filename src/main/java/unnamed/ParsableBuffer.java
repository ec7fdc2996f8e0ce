/*
 * Big-endian reader over a byte array with a movable position.
 */
package unnamed;

public final class ParsableBuffer {
    public final byte[] data;
    public int position;

    public ParsableBuffer(byte[] data) {
        this.data = data;
    }

    public int bytesLeft() {
        return data.length - position;
    }

    public int peekUnsignedByte() {
        return data[position] & 0xff;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xff;
    }

    public int readUnsignedShort() {
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    /** Reads four bytes as an unsigned int. */
    public long readHeader() {
        return (long) readUnsignedShort() << 16 | readUnsignedShort();
    }

    /**
     * Reads a number in UTF-8 style coding (up to 7 bytes, as in FLAC frame headers); a bad lead
     * or continuation byte throws NumberFormatException and leaves the position unchanged.
     */
    public long readUtf8Long() {
        int first = data[position] & 0xff;
        int length = first < 0x80 ? 1 : first >= 0xc0 && first < 0xff ? Integer.numberOfLeadingZeros(~first << 24) : 0;
        if (length == 0) {
            throw new NumberFormatException("Invalid UTF-8 sequence first byte: " + first);
        }
        long value = length == 1 ? first : first & (0x7f >> length);
        for (int i = 1; i < length; i++) {
            int next = data[position + i] & 0xff;
            if ((next & 0xc0) != 0x80) {
                throw new NumberFormatException("Invalid UTF-8 sequence continuation byte: " + next);
            }
            value = value << 6 | next & 0x3f;
        }
        position += length;
        return value;
    }
}
