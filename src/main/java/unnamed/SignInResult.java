package unnamed;

/** What a successful sign-in or link gives back: the signed-in user. */
public final class SignInResult {
    public final AccountUser user;

    public SignInResult(AccountUser user) {
        this.user = user;
    }
}
