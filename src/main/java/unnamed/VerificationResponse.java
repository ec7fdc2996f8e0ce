package unnamed;

/** A phone verification service response. */
public interface VerificationResponse {
}
