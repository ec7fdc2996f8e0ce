/*
 * Holder of the default interaction mode choice (MultiActionHandler kind 7).
 */
package unnamed;

public final class ModeDefaults {
    public static final ModeDefaults INSTANCE = new ModeDefaults();

    private ModeDefaults() {
    }
}
