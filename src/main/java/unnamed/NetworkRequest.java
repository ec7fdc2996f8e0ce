/*
 * A network request: method (0 is GET) and URL.
 */
package unnamed;

public class NetworkRequest {
    public final int method;
    public final String url;

    public NetworkRequest(int method, String url) {
        this.method = method;
        this.url = url;
    }
}
