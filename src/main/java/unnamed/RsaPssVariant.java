/*
 * The output prefix variants of RSA-SSA-PSS parameters (Tink's).
 */
package unnamed;

import com.google.crypto.tink.signature.RsaSsaPssParameters;

/**
 * The four constants are the very objects Tink's RsaSsaPssParameters.Variant holds, so comparing
 * with == against either gives the same result.
 */
public final class RsaPssVariant {
    public static final RsaSsaPssParameters.Variant TINK = RsaSsaPssParameters.Variant.TINK;
    public static final RsaSsaPssParameters.Variant CRUNCHY = RsaSsaPssParameters.Variant.CRUNCHY;
    public static final RsaSsaPssParameters.Variant LEGACY = RsaSsaPssParameters.Variant.LEGACY;
    public static final RsaSsaPssParameters.Variant NO_PREFIX = RsaSsaPssParameters.Variant.NO_PREFIX;

    /**
     * Private, and the class has only static constants.
     */
    private RsaPssVariant() {
    }
}
