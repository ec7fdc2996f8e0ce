package unnamed;

/** Marks the auth session role of AuthSessionManager (kind 3); it has no calls of its own. */
public interface SessionCallback {
}
