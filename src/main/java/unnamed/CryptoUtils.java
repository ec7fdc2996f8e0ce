/*
 * Static helpers sharing no state: a CMAC factory that prefers a provider-backed Mac, ASCII-only
 * case handling, a checked byte cast, and conversion between non-negative BigIntegers and unsigned
 * big-endian bytes. The case helpers change only 'A'..'Z' or 'a'..'z' and return the same string
 * when nothing changes.
 */
package unnamed;

import com.google.crypto.tink.internal.ConscryptUtil;
import com.google.crypto.tink.prf.Prf;
import com.google.crypto.tink.util.Bytes;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.Provider;

import javax.crypto.Mac;

public abstract class CryptoUtils implements Prf {

    /**
     * Returns the PlainAesCmacPrf whenever ConscryptUtil.providerOrNull gives no provider or the
     * provider lacks AESCMAC, as Mac.getInstance then throws; otherwise the PlainAesCmacPrf is
     * paired with a ProviderAesCmacPrf in a FallbackPrf.
     */
    public static Prf createCmac(CmacKey key) {
        KeyMaterial keyMaterial;
        PlainAesCmacPrf plainPrf = new PlainAesCmacPrf(((Bytes) (keyMaterial = key.keyMaterial).bytes).toByteArray());
        try {
            Provider provider = ConscryptUtil.providerOrNull();
            if (provider == null) {
                throw new GeneralSecurityException("Conscrypt not available");
            } else {
                Mac.getInstance("AESCMAC", provider);
                ProviderAesCmacPrf providerPrf = new ProviderAesCmacPrf(((Bytes) keyMaterial.bytes).toByteArray(), provider);
                return new FallbackPrf(9, plainPrf, providerPrf);
            }
        } catch (GeneralSecurityException ex) {
            return plainPrf;
        }
    }

    public static boolean isUpperCase(char c) {
        return c >= 'A' && c <= 'Z';
    }

    /**
     * value >> 8 must be 0, so only 0..255 pass; 255 becomes byte -1, and 256 or any negative
     * fails the FormattedArgChecks.check condition.
     */
    public static byte checkedCast(long value) {
        FormattedArgChecks.check(value >> 8 == 0L, "out of range: %s", value);
        return (byte) value;
    }

    public static String toLowerCase(String s) {
        int i = 0;
        int length = s.length();
        while (i < length) {
            if (isUpperCase(s.charAt(i))) {
                char[] charArray = s.toCharArray();
                while (i < length) {
                    char current = charArray[i];
                    if (isUpperCase(current)) {
                        // XOR with ' ' flips the ASCII case bit, 'A' 65 to 'a' 97; copying starts
                        // only at the first uppercase char.
                        charArray[i] = (char) (current ^ ' ');
                    }
                    i++;
                }
                return String.valueOf(charArray);
            }
            i++;
        }
        return s;
    }

    public static String toUpperCase(String s) {
        int i = 0;
        int length = s.length();
        while (i < length) {
            char c = s.charAt(i);
            if (c >= 'a' && c <= 'z') {
                char[] charArray = s.toCharArray();
                while (i < length) {
                    char current = charArray[i];
                    if (current >= 'a' && current <= 'z') {
                        charArray[i] = (char) (current ^ ' ');
                    }
                    i++;
                }
                return String.valueOf(charArray);
            }
            i++;
        }
        return s;
    }

    public static boolean equalsIgnoreCase(CharSequence charSequence, String str) {
        int length = str.length();
        if (str != charSequence) {
            if (length == charSequence.length()) {
                for (int i = 0; i < length; i++) {
                    char left = str.charAt(i);
                    char right = charSequence.charAt(i);
                    if (left != right) {
                        // letters only match if both fold to the same 'a'..'z' offset
                        char letterIndex = (char) ((left | ' ') - 'a');
                        // Both 'Q' and 'q' fold to 16; '[' ORs to '{' giving 26, and '@' wraps to
                        // 0xFFFF, so mismatched non-letters fail the < 26 test.
                        if (letterIndex >= '\u001a' || letterIndex != (char) ((right | ' ') - 'a')) {
                            return false;
                        }
                    }
                }
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Signum 1 reads the bytes as unsigned, so {0xFF} is 255, not -1.
     */
    public static BigInteger toBigInteger(byte[] bytes) {
        return new BigInteger(1, bytes);
    }

    /**
     * Output may carry a leading zero sign byte: 128 gives {0x00, 0x80}.
     */
    public static byte[] toByteArray(BigInteger n) {
        if (n.signum() != -1) {
            return n.toByteArray();
        } else {
            Failures.require("n must not be negative");
            return null;
        }
    }

    /**
     * Returns exactly n bytes: short encodings are left-padded with zeros, an n+1 one drops a
     * leading 0, longer fail. For n=2, 1 gives {0,1}, 65535 {0,FF,FF} trims to {FF,FF}, and 65536
     * {1,0,0} fails.
     */
    public static byte[] toFixedLengthByteArray(BigInteger bigInteger, int n) {
        if (bigInteger.signum() != -1) {
            byte[] byteArray = bigInteger.toByteArray();
            if (byteArray.length == n) {
                return byteArray;
            } else if (byteArray.length <= n + 1) {
                if (byteArray.length == n + 1) {
                    if (byteArray[0] == 0) {
                        byte[] trimmed = new byte[byteArray.length - 1];
                        System.arraycopy(byteArray, 1, trimmed, 0, byteArray.length - 1);
                        return trimmed;
                    } else {
                        Failures.require("integer too large");
                        return null;
                    }
                } else {
                    byte[] padded = new byte[n];
                    System.arraycopy(byteArray, 0, padded, n - byteArray.length, byteArray.length);
                    return padded;
                }
            } else {
                Failures.require("integer too large");
                return null;
            }
        } else {
            Failures.require("integer must be nonnegative");
            return null;
        }
    }

}
