package unnamed;

import android.os.Bundle;

/** A Google ID token credential read from a credential's data bundle. */
public final class GoogleTokenParser {
    public static final String KEY_ID_TOKEN = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN";

    public final String idToken;

    private GoogleTokenParser(String idToken) {
        this.idToken = idToken;
    }

    public static GoogleTokenParser fromBundle(Bundle data) {
        return new GoogleTokenParser(data.getString(KEY_ID_TOKEN));
    }
}
