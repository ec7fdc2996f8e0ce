/*
 * A PRF that computes through the provider-backed one and falls back to the plain one when the
 * provider fails (kind 9, the CMAC pairing of CryptoUtils.createCmac).
 */
package unnamed;

import com.google.crypto.tink.prf.Prf;

import java.security.GeneralSecurityException;

public final class FallbackPrf implements Prf {
    public final int kind;
    private final Prf plain;
    private final Prf provided;

    public FallbackPrf(int kind, Prf plain, Prf provided) {
        this.kind = kind;
        this.plain = plain;
        this.provided = provided;
    }

    @Override
    public byte[] compute(byte[] input, int outputLength) throws GeneralSecurityException {
        try {
            return provided.compute(input, outputLength);
        } catch (GeneralSecurityException e) {
            return plain.compute(input, outputLength);
        }
    }
}
