/*
 * A network response: status code a and body b.
 */
package unnamed;

public final class wc3 {
    public final int a;
    public final byte[] b;

    public wc3(int statusCode, byte[] data) {
        this.a = statusCode;
        this.b = data;
    }
}
