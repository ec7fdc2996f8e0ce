/*
 * A response: its status code and body.
 */
package unnamed;

public final class TextResponse {
    public final int code;
    public final String body;

    public TextResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
