package unnamed;

import com.google.firebase.auth.FirebaseAuth;

/** Tells one listener about the auth's current state: kind 18 an ID-token listener, 12 an auth-state listener. */
public final class ListenerNotifier implements Runnable {
    private final FirebaseAuth auth;
    private final Object listener;
    private final int kind;

    public ListenerNotifier(FirebaseAuth auth, Object listener, int kind) {
        this.auth = auth;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 18) {
            ((FirebaseAuth.IdTokenListener) listener).onIdTokenChanged(auth);
        } else {
            ((FirebaseAuth.AuthStateListener) listener).onAuthStateChanged(auth);
        }
    }
}
