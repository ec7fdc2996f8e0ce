/* Stands in for the Compose theme's typography local. */
package unnamed;

public final class ThemeLocals {
    public static final LocalKey LOCAL_STYLES = new LocalKey(new TextStyles());
}
