/*
 * An EGL call failed; code tells which EGL error it was.
 */
package unnamed;

public final class EglException extends Exception {
    public final EglErrorCode code;

    public EglException(String message, EglErrorCode code) {
        super(message);
        this.code = code;
    }
}
