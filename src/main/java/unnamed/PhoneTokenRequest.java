package unnamed;

/** A verification code with its session info and expiry (seconds), ready to be checked. */
public final class PhoneTokenRequest {
    public final String code;
    public final String sessionInfo;
    public final Long expiresIn;

    public PhoneTokenRequest(String code, String sessionInfo, Long expiresIn) {
        this.code = code;
        this.sessionInfo = sessionInfo;
        this.expiresIn = expiresIn;
    }
}
