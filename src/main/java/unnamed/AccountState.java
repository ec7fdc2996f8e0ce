package unnamed;

import android.content.Context;

/**
 * The account screen's model: the auth session (its user flow), the progress sync with its status
 * flow, and the Play services check. The sync repository is also the screen's auth service.
 */
public final class AccountState {
    public final AuthSessionManager auth;
    public final ProfileRepository sync;
    public final ServicesState services;

    public AccountState(Context context) {
        auth = new AuthSessionManager(context);
        sync = new ProfileRepository(auth, new LevelProgress());
        services = new ServicesState(context);
    }

    public ProfileRepository getAuthService() {
        return sync;
    }
}
