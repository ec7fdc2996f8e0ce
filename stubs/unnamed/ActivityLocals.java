/* Stands in for Compose UI's activity local: the hosting Activity, or null. */
package unnamed;

public final class ActivityLocals {
    public static final LocalKey LOCAL_ACTIVITY = new LocalKey(null);
}
