/*
 * Stands in for the HTTP stack (kind 22). There is no network here: nothing is sent, and every
 * request is answered 404 with an empty body.
 */
package unnamed;

public final class HttpStack {
    public final int kind;

    public HttpStack(int kind) {
        this.kind = kind;
    }

    public NetworkResponse executeRequest(NetworkRequest request) {
        return new NetworkResponse(404, new byte[0]);
    }
}
