/*
 * The network of a request queue: performs each request through its HTTP stack.
 */
package unnamed;

public class BasicNetwork {
    public final HttpStack stack;

    public BasicNetwork(HttpStack stack) {
        this.stack = stack;
    }

    public NetworkResponse performRequest(NetworkRequest request) {
        return stack.executeRequest(request);
    }
}
