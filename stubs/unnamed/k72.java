/*
 * Stands in for the HTTP stack (kind 22). There is no network here: nothing is sent, and every
 * request is answered 404 with an empty body.
 */
package unnamed;

public final class k72 {
    public final int kind;

    public k72(int kind) {
        this.kind = kind;
    }

    public wc3 a(yc3 request) {
        return new wc3(404, new byte[0]);
    }
}
