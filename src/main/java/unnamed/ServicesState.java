package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Google Play services on this device, checked once: availability 0 when its package is installed
 * and enabled, 1 when missing, 3 when disabled.
 */
public final class ServicesState {
    public final Availability availability;

    public ServicesState(Context context) {
        int status;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo("com.google.android.gms", 0);
            status = info.enabled ? 0 : 3;
        } catch (PackageManager.NameNotFoundException e) {
            status = 1;
        }
        availability = new Availability(status);
    }
}
