/*
 * Stand-in for the Firebase Auth service, kept in memory: guest (anonymous) accounts, email
 * accounts with password checks, Google accounts known by the subject of their ID token, linking a
 * credential to the signed-in user, deleting a user (which needs a sign-in within the last five
 * minutes), and the auth-state and ID-token listener lists with the executor that notifies them.
 * Failures come back as failed tasks carrying the exceptions the app catches.
 */
package com.google.firebase.auth;

import android.os.SystemClock;
import android.util.Base64;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.AccountCollisionException;
import unnamed.AccountUser;
import unnamed.AuthRequest;
import unnamed.GoogleLoginCredential;
import unnamed.InvalidCredentialsException;
import unnamed.InvalidUserException;
import unnamed.LoginCredential;
import unnamed.RecentLoginRequiredException;
import unnamed.SignInResult;
import unnamed.UserData;
import unnamed.WeakPasswordException;

public final class FirebaseAuth {
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    public interface IdTokenListener {
        void onIdTokenChanged(FirebaseAuth auth);
    }

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final long RECENT_LOGIN_MS = 5 * 60 * 1000L;
    private static FirebaseAuth instance;

    /** Auth-state listeners. */
    public final List<AuthStateListener> authStateListeners = new CopyOnWriteArrayList<>();
    /** ID-token listeners. */
    public final List<IdTokenListener> idTokenListeners = new CopyOnWriteArrayList<>();
    /** Runs listener notifications; here on the calling thread. */
    public final Executor listenerExecutor = Runnable::run;

    private final Map<String, AccountUser> byEmail = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, AccountUser> byGoogleId = new HashMap<>();
    private AccountUser current;

    /**
     * Creates the instance on first use with no app setup, whereas the real getInstance needs the
     * default FirebaseApp to be initialized and throws otherwise.
     */
    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** The signed-in user, or null. */
    public synchronized AccountUser getCurrentUser() {
        return current;
    }

    /** Signs in as a new guest. */
    public Task<SignInResult> signInAnonymously() {
        // Creates a new guest on every call, whereas the real service returns the already
        // signed-in anonymous user.
        AccountUser user = new AccountUser(new UserData(UUID.randomUUID().toString(), true, null, null));
        return signedIn(user);
    }

    /** Signs in with an email/password or Google credential. */
    public Task<SignInResult> signInWithCredential(LoginCredential credential) {
        synchronized (this) {
            if (credential instanceof AuthRequest) {
                AuthRequest request = (AuthRequest) credential;
                AccountUser user = byEmail.get(request.email);
                if (user == null) {
                    return failed(new InvalidUserException("There is no user record corresponding to this identifier."));
                }
                if (!passwords.get(request.email).equals(request.password)) {
                    return failed(new InvalidCredentialsException("The password is invalid."));
                }
                return signedIn(user);
            }
        }
        JSONObject claims;
        try {
            // Only the token's payload is decoded; its signature, issuer and expiry are not
            // checked, whereas the real service verifies the ID token.
            claims = claims((GoogleLoginCredential) credential);
        } catch (RuntimeException | JSONException ex) {
            return failed(new InvalidCredentialsException("The supplied auth credential is malformed."));
        }
        AccountUser user;
        synchronized (this) {
            user = byGoogleId.get(claims.optString("sub"));
            if (user == null) {
                user = new AccountUser(googleProfile(UUID.randomUUID().toString(), claims));
                byGoogleId.put(claims.optString("sub"), user);
            }
        }
        return signedIn(user);
    }

    /** Attaches the credential to the user; a credential that already has an account collides. */
    public Task<SignInResult> link(AccountUser user, LoginCredential credential) {
        synchronized (this) {
            String uid = user.info.uid;
            if (credential instanceof AuthRequest) {
                AuthRequest request = (AuthRequest) credential;
                if (!EMAIL.matcher(request.email).matches()) {
                    return failed(new InvalidCredentialsException("The email address is badly formatted."));
                }
                if (byEmail.containsKey(request.email)) {
                    return failed(new AccountCollisionException("The email address is already in use by another account."));
                }
                if (request.password.length() < 6) {
                    return failed(new WeakPasswordException("Password should be at least 6 characters"));
                }
                user.info = new UserData(uid, false, request.email, user.info.displayName);
                byEmail.put(request.email, user);
                passwords.put(request.email, request.password);
            } else {
                JSONObject claims;
                try {
                    claims = claims((GoogleLoginCredential) credential);
                } catch (RuntimeException | JSONException ex) {
                    return failed(new InvalidCredentialsException("The supplied auth credential is malformed."));
                }
                if (byGoogleId.containsKey(claims.optString("sub"))) {
                    return failed(new AccountCollisionException("This credential is already associated with a different user account."));
                }
                user.info = googleProfile(uid, claims);
                byGoogleId.put(claims.optString("sub"), user);
            }
        }
        return signedIn(user);
    }

    /** Deletes the user and signs it out; only allowed shortly after it signed in. */
    public Task<Void> delete(AccountUser user) {
        synchronized (this) {
            if (SystemClock.elapsedRealtime() - user.signedInAt > RECENT_LOGIN_MS) {
                return failed(new RecentLoginRequiredException(
                        "This operation is sensitive and requires recent authentication. Log in again before retrying this request."));
            }
            byEmail.values().remove(user);
            byGoogleId.values().remove(user);
            passwords.keySet().retainAll(byEmail.keySet());
            if (current == user) {
                current = null;
            }
        }
        notifyListeners();
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }

    private Task<SignInResult> signedIn(AccountUser user) {
        synchronized (this) {
            user.signedInAt = SystemClock.elapsedRealtime();
            current = user;
        }
        notifyListeners();
        TaskCompletionSource<SignInResult> source = new TaskCompletionSource<>();
        // The returned task is already finished before it is handed back, whereas real auth tasks
        // finish later, after the server replies.
        source.setResult(new SignInResult(user));
        return source.getTask();
    }

    private void notifyListeners() {
        for (IdTokenListener listener : idTokenListeners) {
            listenerExecutor.execute(() -> listener.onIdTokenChanged(this));
        }
        for (AuthStateListener listener : authStateListeners) {
            listenerExecutor.execute(() -> listener.onAuthStateChanged(this));
        }
    }

    private static <R> Task<R> failed(Exception error) {
        TaskCompletionSource<R> source = new TaskCompletionSource<>();
        source.setException(error);
        return source.getTask();
    }

    /** The claims in the payload part of a JWT-shaped ID token. */
    private static JSONObject claims(GoogleLoginCredential credential) throws JSONException {
        String payload = credential.idToken.split("\\.")[1];
        return new JSONObject(new String(Base64.decode(payload, Base64.URL_SAFE), java.nio.charset.StandardCharsets.UTF_8));
    }

    private static UserData googleProfile(String uid, JSONObject claims) {
        return new UserData(uid, false, claims.optString("email", null), claims.optString("name", null));
    }
}
