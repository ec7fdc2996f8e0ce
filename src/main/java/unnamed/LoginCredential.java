package unnamed;

/** A credential the auth service can sign in with or link to a user: email/password or Google. */
public abstract class LoginCredential {
}
