/*
 * Key material of a key; b holds the secret bytes (a Tink Bytes).
 */
package unnamed;

public final class qp4 {
    public final Object b;

    public qp4(Object b) {
        this.b = b;
    }
}
