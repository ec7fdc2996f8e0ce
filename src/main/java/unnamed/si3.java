/*
 * A response: its status code and body.
 */
package unnamed;

public final class si3 {
    public final int code;
    public final String body;

    public si3(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
