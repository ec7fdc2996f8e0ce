package unnamed;

/** An email and password credential. */
public final class AuthRequest extends LoginCredential {
    public final String email;
    public final String password;

    /** The email-link fields (link, cached state, for-linking flag) play no part in password sign-in. */
    public AuthRequest(String email, String password, String link, String cachedState, boolean forLinking) {
        this.email = email;
        this.password = password;
    }
}
