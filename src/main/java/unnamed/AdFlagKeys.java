/*
 * The ad SDK's flags. Each flag holds its value in memory, starting from its default.
 */
package unnamed;

public final class AdFlagKeys {
    public static final AdFlagKeys PRECONNECT_PING = new AdFlagKeys(Boolean.FALSE);
    public static final AdFlagKeys PRECONNECT_ERROR_LOG = new AdFlagKeys(Boolean.TRUE);
    public static final AdFlagKeys VIDEO_ERROR_REPORTING = new AdFlagKeys(Boolean.TRUE);
    /** URLs fully matching this pattern may be served from the Play services assets. */
    public static final AdFlagKeys GMSCORE_ASSET_URLS = new AdFlagKeys("https://www\\.gstatic\\.com/.+");

    public volatile Object value;

    public AdFlagKeys(Object defaultValue) {
        this.value = defaultValue;
    }

    public Object get() {
        return value;
    }
}
