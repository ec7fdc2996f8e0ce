package unnamed;

/** Told when automatic retrieval of the SMS code gave up for a verification id. */
public interface RetrievalListener {
    void onRetrievalTimeout(String verificationId);
}
