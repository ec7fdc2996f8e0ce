package unnamed;

/** The credential was attached to the guest account, which keeps its uid. */
public final class AccountLinked implements AuthOutcome {
    public final UserData user;

    public AccountLinked(UserData user) {
        this.user = user;
    }
}
