package unnamed;

/** Told when the phone verification code has been sent (or the request failed). */
public interface PhoneVerificationListener {
    void onPhoneCodeSent(VerificationResponse response);
}
