package unnamed;

import java.util.List;

/** A credential request: the kinds of credential the app accepts. */
public final class CredentialRequest {
    public final List<?> options;

    public CredentialRequest(List<?> options) {
        this.options = options;
    }
}
