/*
 * A component that follows the (virtual) device its context runs on; deviceId is updated by the
 * AuthSessionManager kind 26 listener on the component's looper.
 */
package unnamed;

import android.os.Looper;

public final class DeviceBoundComponent {
    public final Handlers clock;
    public final Looper looper;
    public volatile int deviceId;

    public DeviceBoundComponent(Handlers clock, Looper looper) {
        this.clock = clock;
        this.looper = looper;
    }
}
