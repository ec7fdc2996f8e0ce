package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Callbacks of one phone verification: the client that checks codes, the failure reported (status
 * and details) and the last verification id whose automatic code retrieval timed out.
 */
public final class PhoneAuthCallbacks {
    public final PhoneAuthClient client;
    public Status failureStatus;
    public PhoneAuthFailure failure;
    public String timedOutId;

    public PhoneAuthCallbacks(PhoneAuthClient client) {
        this.client = client;
    }

    public void reportFailure(Status status, PhoneAuthFailure failure) {
        failureStatus = status;
        this.failure = failure;
    }

    public void onRetrievalTimeout(String verificationId) {
        timedOutId = verificationId;
    }
}
