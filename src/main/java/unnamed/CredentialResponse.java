package unnamed;

import android.os.Bundle;

/** The credential the manager handed back; its data bundle holds the ID token. */
public final class CredentialResponse {
    public static final class Credential {
        public final Bundle data;

        Credential(Bundle data) {
            this.data = data;
        }
    }

    public final Credential credential;

    public CredentialResponse(Bundle data) {
        credential = new Credential(data);
    }
}
