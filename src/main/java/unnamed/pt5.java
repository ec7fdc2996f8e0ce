/*
 * AES-CMAC PRF computed by Tink's own implementation, with no provider needed.
 */
package unnamed;

import com.google.crypto.tink.prf.Prf;
import com.google.crypto.tink.subtle.PrfAesCmac;

import java.security.GeneralSecurityException;

public final class pt5 implements Prf {
    private final byte[] key;

    public pt5(byte[] key) {
        this.key = key.clone();
    }

    @Override
    public byte[] compute(byte[] input, int outputLength) throws GeneralSecurityException {
        return new PrfAesCmac(key).compute(input, outputLength);
    }
}
