/*
 * Stands in for the Play services client of the ad SDK's remote request service. It connects
 * when Play services is installed (else it reports failure code 1), on the given looper. The
 * service behind it has no ad servers: every load is answered with a RemoteException.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public final class RemoteClient extends BaseClient {
    private final Context context;
    private final Handler handler;
    private final ConnectionListener onConnected;
    private final ConnectionFailureCallback onFailed;
    private volatile boolean connected;

    public RemoteClient(Context context, Looper looper, ConnectionListener onConnected, ConnectionFailureCallback onFailed, int flags) {
        this.context = context;
        this.handler = new Handler(looper);
        this.onConnected = onConnected;
        this.onFailed = onFailed;
    }

    @Override
    public void connect() {
        handler.post(() -> {
            int status = PlayServicesAvailability.INSTANCE.check(context, 0);
            if (status != 0) {
                onFailed.onConnectionFailed(status);
                return;
            }
            connected = true;
            onConnected.onConnected();
        });
    }

    @Override
    public void disconnect() {
        connected = false;
    }

    @Override
    public Object load(LoadRequest request) throws RemoteException {
        if (!connected) {
            throw new RemoteException("Not connected to the ad request service.");
        }
        throw new RemoteException("No ad server answers for " + request.adUnit + ".");
    }
}
