/*
 * Bundle calls added in API 34.
 */
package unnamed;

import android.os.Bundle;

public final class BundleApi34 {
    /**
     * Only static calls live here.
     */
    private BundleApi34() {
    }

    /**
     * Only call this on API 34 or higher, where this typed overload exists.
     */
    public static Object getParcelable(Bundle bundle, String key, Class cls) {
        return bundle.getParcelable(key, cls);
    }
}
