package unnamed;

/**
 * The answer to a send-code request: on success the code, session info, expiry and phone number;
 * on failure an error token (for example a reCAPTCHA token) and message.
 */
public final class PhoneVerificationResponse implements VerificationResponse {
    public final String code;
    public final String sessionInfo;
    public final long expiresIn;
    public final String phoneNumber;
    public final String errorToken;
    public final String errorMessage;

    public PhoneVerificationResponse(String code, String sessionInfo, long expiresIn, String phoneNumber,
            String errorToken, String errorMessage) {
        this.code = code;
        this.sessionInfo = sessionInfo;
        this.expiresIn = expiresIn;
        this.phoneNumber = phoneNumber;
        this.errorToken = errorToken;
        this.errorMessage = errorMessage;
    }
}
