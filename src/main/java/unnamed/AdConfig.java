/*
 * The ad SDK's configuration; its flags are read through `flags`.
 */
package unnamed;

public final class AdConfig {
    public static final AdConfig INSTANCE = new AdConfig();

    public final Flags flags = new Flags();

    public static final class Flags {
        public Object read(AdFlagKeys key) {
            return key.get();
        }
    }
}
