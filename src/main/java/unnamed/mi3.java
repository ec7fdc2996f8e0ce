/*
 * The network of a request queue: performs each request through its HTTP stack.
 */
package unnamed;

public class mi3 {
    public final k72 stack;

    public mi3(k72 stack) {
        this.stack = stack;
    }

    public wc3 p(yc3 request) {
        return stack.a(request);
    }
}
