/*
 * Holds a remote client and the gate its connection callback passes once: `started` is set by
 * the first onConnected, under `lock`. The context and kind it is made with are not kept.
 */
package unnamed;

import android.content.Context;

public final class ClientHolder {
    public final Object lock = new Object();
    public boolean started;
    public BaseClient client;

    public ClientHolder(Context context, int kind) {
    }
}
