/*
 * Secret bytes; b() hands out a copy.
 */
package unnamed;

public final class k06 {
    private final byte[] bytes;

    public k06(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public byte[] b() {
        return bytes.clone();
    }
}
