/*
 * AES-CMAC PRF computed by Tink's own implementation, with no provider needed.
 */
package unnamed;

import com.google.crypto.tink.prf.Prf;
import com.google.crypto.tink.subtle.PrfAesCmac;

import java.security.GeneralSecurityException;

public final class PlainAesCmacPrf implements Prf {
    private final byte[] key;

    public PlainAesCmacPrf(byte[] key) {
        this.key = key.clone();
    }

    @Override
    public byte[] compute(byte[] input, int outputLength) throws GeneralSecurityException {
        return new PrfAesCmac(key).compute(input, outputLength);
    }
}
