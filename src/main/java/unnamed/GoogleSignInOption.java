package unnamed;

/** Asks the credential manager for a Google ID token for the given server (web) client id. */
public final class GoogleSignInOption {
    public final String serverClientId;

    public GoogleSignInOption(String serverClientId) {
        this.serverClientId = serverClientId;
    }
}
