/*
 * EGL error codes (EGL_NOT_INITIALIZED 0x3001 to EGL_CONTEXT_LOST 0x300E); GENERIC for a failed
 * check or a code outside them.
 */
package unnamed;

public enum EglErrorCode {
    GENERIC(0),
    NOT_INITIALIZED(0x3001),
    BAD_ACCESS(0x3002),
    BAD_ALLOC(0x3003),
    BAD_ATTRIBUTE(0x3004),
    BAD_CONFIG(0x3005),
    BAD_CONTEXT(0x3006),
    BAD_CURRENT_SURFACE(0x3007),
    BAD_DISPLAY(0x3008),
    BAD_MATCH(0x3009),
    BAD_NATIVE_PIXMAP(0x300A),
    BAD_NATIVE_WINDOW(0x300B),
    BAD_PARAMETER(0x300C),
    BAD_SURFACE(0x300D),
    CONTEXT_LOST(0x300E);

    public final int code;

    EglErrorCode(int code) {
        this.code = code;
    }
}
