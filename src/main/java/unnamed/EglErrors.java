/*
 * Maps EGL error numbers to EglErrorCode.
 */
package unnamed;

public final class EglErrors {
    public static final EglErrorKind DEFAULT_KIND = EglErrorKind.EGL;

    /**
     * Scans EglErrorCode.values() in declaration order, returning the first constant with a
     * matching code; any unmatched number yields GENERIC.
     */
    public static EglErrorCode fromCode(int code) {
        for (EglErrorCode value : EglErrorCode.values()) {
            if (value.code == code) {
                return value;
            }
        }
        return EglErrorCode.GENERIC;
    }

    private EglErrors() {
    }
}
