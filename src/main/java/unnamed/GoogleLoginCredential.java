package unnamed;

/** A Google credential: the ID token from the credential manager (the access token is unused). */
public final class GoogleLoginCredential extends LoginCredential {
    public final String idToken;

    public GoogleLoginCredential(String idToken, String accessToken) {
        this.idToken = idToken;
    }
}
