/*
 * An AES-CMAC key; b holds its key material.
 */
package unnamed;

public final class mt5 {
    public final qp4 b;

    public mt5(qp4 b) {
        this.b = b;
    }
}
