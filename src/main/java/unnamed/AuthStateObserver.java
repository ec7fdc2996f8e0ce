package unnamed;

import com.google.firebase.auth.FirebaseAuth;

/** Pushes the current user into the session's flow whenever the auth state or ID token changes. */
public final class AuthStateObserver implements FirebaseAuth.AuthStateListener, FirebaseAuth.IdTokenListener {
    private final AuthSessionManager session;

    public AuthStateObserver(AuthSessionManager session) {
        this.session = session;
    }

    @Override
    public void onAuthStateChanged(FirebaseAuth auth) {
        session.reloadUser();
    }

    @Override
    public void onIdTokenChanged(FirebaseAuth auth) {
        session.reloadUser();
    }
}
