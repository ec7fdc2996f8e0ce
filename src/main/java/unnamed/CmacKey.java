/*
 * An AES-CMAC key; keyMaterial holds its key material.
 */
package unnamed;

public final class CmacKey {
    public final KeyMaterial keyMaterial;

    public CmacKey(KeyMaterial keyMaterial) {
        this.keyMaterial = keyMaterial;
    }
}
