/*
 * An ad failure with its code and message.
 */
package unnamed;

public class AdError extends Exception {
    public final int code;

    public AdError(int code, String message) {
        super(message);
        this.code = code;
    }
}
