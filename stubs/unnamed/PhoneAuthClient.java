/*
 * Stands in for the auth service's phone-verification backend: it keeps each number's pending code
 * request; no code is sent, since there is no SMS service here.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Holds each phone number's pending code request, by number. */
public final class PhoneAuthClient {
    public final Map<String, PhoneTokenRequest> pending = new HashMap<>();

    /** Tenant, provider, reCAPTCHA token and the callbacks play no part in storing the request. */
    public void verify(PhoneTokenRequest request, String tenantId, String provider, String phoneNumber,
            String recaptchaToken, PhoneAuthCallbacks callback, PhoneAuthCallbacks callbacks) {
        pending.put(phoneNumber, request);
    }
}
