package unnamed;

/** A failed phone verification: the service's message and error token. */
public final class PhoneAuthFailure {
    public final String message;
    public final String token;

    /** Verification id and code are absent on a failure, and the auto-create flag is not used here. */
    public PhoneAuthFailure(String verificationId, String code, String message, String token, boolean autoCreate) {
        this.message = message;
        this.token = token;
    }
}
