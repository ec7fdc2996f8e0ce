/*
 * Key material of a key; bytes holds the secret bytes (a Tink Bytes).
 */
package unnamed;

public final class KeyMaterial {
    public final Object bytes;

    public KeyMaterial(Object bytes) {
        this.bytes = bytes;
    }
}
