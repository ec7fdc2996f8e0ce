/*
 * A network request: method b (0 is GET) and URL c.
 */
package unnamed;

public class yc3 {
    public final int b;
    public final String c;

    public yc3(int method, String url) {
        this.b = method;
        this.c = url;
    }
}
