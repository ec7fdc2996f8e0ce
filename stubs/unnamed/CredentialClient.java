/*
 * Stand-in for the Android credential manager with Google sign-in: for a Google ID token request
 * it picks the first Google account on the device (AccountManager, type "com.google") and hands
 * back a JWT-shaped ID token (unsigned) naming that account; with no such account the request is
 * cancelled, as when the user closes the picker.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Base64;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;

public final class CredentialClient {
    /** The argument is the merged class's role number; this client has one role. */
    public CredentialClient(int kind) {
    }

    public Object getCredential(Context context, CredentialRequest request) throws CredentialException {
        GoogleSignInOption option = null;
        for (Object candidate : request.options) {
            if (candidate instanceof GoogleSignInOption) {
                option = (GoogleSignInOption) candidate;
            }
        }
        if (option == null) {
            throw new CredentialException("No credentials available");
        }
        Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
        if (accounts.length == 0) {
            throw new CredentialCancelledException("activity is cancelled by the user.");
        }
        JSONObject claims = new JSONObject();
        try {
            claims.put("iss", "https://accounts.google.com");
            claims.put("aud", option.serverClientId);
            claims.put("sub", UUID.nameUUIDFromBytes(accounts[0].name.getBytes(StandardCharsets.UTF_8)).toString());
            claims.put("email", accounts[0].name);
        } catch (JSONException e) {
            throw new CredentialException(e.getMessage());
        }
        Bundle data = new Bundle();
        data.putString(GoogleTokenParser.KEY_ID_TOKEN, part("{\"alg\":\"none\"}") + "." + part(claims.toString()) + ".");
        return new CredentialResponse(data);
    }

    private static String part(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
