/*
 * Secret key bytes of an AES-GCM-SIV key.
 */
package unnamed;

public final class SivKeyMaterial {
    public final ByteSequence bytes;

    public SivKeyMaterial(ByteSequence bytes) {
        this.bytes = bytes;
    }
}
