/*
 * Play services availability: check answers 0 when the Play services package is installed at the
 * given version or later, 2 when it is older and 1 when it is missing.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PlayServicesAvailability {
    public static final String PACKAGE = "com.google.android.gms";
    public static final PlayServicesAvailability INSTANCE = new PlayServicesAvailability();

    public int check(Context context, int minVersion) {
        try {
            long version = context.getPackageManager().getPackageInfo(PACKAGE, 0).getLongVersionCode();
            return version >= minVersion ? 0 : 2;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
