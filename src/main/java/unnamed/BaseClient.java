/*
 * A client of a remote service: connect reports to the connection or failure callback on the
 * client's looper; load asks the connected service.
 */
package unnamed;

import android.os.RemoteException;

public abstract class BaseClient {
    public abstract void connect();

    public abstract void disconnect();

    public abstract Object load(LoadRequest request) throws RemoteException;
}
