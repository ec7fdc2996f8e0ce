/*
 * The output prefix variant of AES-CMAC parameters; DEFAULT is Tink's NO_PREFIX.
 */
package unnamed;

import com.google.crypto.tink.mac.AesCmacParameters;

public final class MacVariant {
    public static final MacVariant DEFAULT = new MacVariant(AesCmacParameters.Variant.NO_PREFIX);
    public final AesCmacParameters.Variant variant;

    private MacVariant(AesCmacParameters.Variant variant) {
        this.variant = variant;
    }
}
