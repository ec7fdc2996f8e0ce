package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

/**
 * An account of the auth service: its profile (`info`, replaced when a credential is linked) and
 * when it last signed in. Deleting and linking are done by the service.
 */
public final class AccountUser {
    public UserData info;
    public long signedInAt;

    public AccountUser(UserData info) {
        this.info = info;
    }

    public boolean isAnonymous() {
        return info.guest;
    }

    public Task<Void> delete() {
        return FirebaseAuth.getInstance().delete(this);
    }

    public Task<SignInResult> link(LoginCredential credential) {
        return FirebaseAuth.getInstance().link(this, credential);
    }
}
