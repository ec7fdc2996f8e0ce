package unnamed;

/** Signed in to an existing account. */
public final class SignedIn implements AuthOutcome {
    public final UserData user;

    public SignedIn(UserData user) {
        this.user = user;
    }
}
