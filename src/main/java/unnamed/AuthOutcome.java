package unnamed;

/** What a sign-in or link attempt ended in: AccountLinked, SignedIn, AuthError or AuthCancelled. */
public interface AuthOutcome {
}
