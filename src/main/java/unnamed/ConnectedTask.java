/*
 * Kind 8, run in the background once the client is connected: asks the service for the request
 * and completes the result with its answer, or fails it with the remote error.
 */
package unnamed;

import android.os.RemoteException;

public final class ConnectedTask implements Runnable {
    public final int kind;
    private final BaseClient client;
    private final LoadRequest request;
    private final PendingResult result;

    /** The owner is not kept: the task needs only the client, the request and the result. */
    public ConnectedTask(Object owner, BaseClient client, LoadRequest request, PendingResult result, int kind, boolean flag) {
        this.kind = kind;
        this.client = client;
        this.request = request;
        this.result = result;
    }

    @Override
    public void run() {
        try {
            result.complete(client.load(request));
        } catch (RemoteException e) {
            result.completeExceptionally(new AdError(0, String.valueOf(e.getMessage())));
        }
    }
}
