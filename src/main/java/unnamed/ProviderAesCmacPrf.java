/*
 * AES-CMAC PRF computed by a JCA provider's "AESCMAC" Mac.
 */
package unnamed;

import com.google.crypto.tink.prf.Prf;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Provider;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class ProviderAesCmacPrf implements Prf {
    private final SecretKeySpec key;
    private final Provider provider;

    public ProviderAesCmacPrf(byte[] key, Provider provider) {
        this.key = new SecretKeySpec(key, "AES");
        this.provider = provider;
    }

    @Override
    public byte[] compute(byte[] input, int outputLength) throws GeneralSecurityException {
        // A new Mac is obtained from the given provider on every call, so calls share no Mac
        // state.
        Mac mac = Mac.getInstance("AESCMAC", provider);
        mac.init(key);
        byte[] tag = mac.doFinal(input);
        // outputLength can only shorten the tag: with AES-CMAC's 16-byte tag, 10 returns the first
        // 10 bytes and 17 throws.
        if (outputLength > tag.length) {
            throw new InvalidAlgorithmParameterException("outputLength too large, max is " + tag.length);
        }
        // A negative outputLength makes Arrays.copyOf throw.
        return Arrays.copyOf(tag, outputLength);
    }
}
