/*
 * Stands in for Play services' availability check: its connection status (0 success, 3 disabled),
 * which a resolution in an activity turns into success.
 */
package unnamed;

import android.app.Activity;

public final class Availability {
    private volatile int status;

    public Availability(int status) {
        this.status = status;
    }

    public int status() {
        return status;
    }

    public void resolve(Activity activity) {
        status = 0;
    }
}
