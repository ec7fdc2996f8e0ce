/*
 * Hands a device id change of the context to the component of an AuthSessionManager (kind 26),
 * as long as the weakly held context is alive.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.function.IntConsumer;

public final class DeviceIdListener implements IntConsumer {
    private final AuthSessionManager manager;

    public DeviceIdListener(AuthSessionManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(int deviceId) {
        Context context = (Context) ((WeakReference) manager.holder).get();
        if (context != null) {
            ((DeviceBoundComponent) manager.state).deviceId = deviceId;
        }
    }
}
