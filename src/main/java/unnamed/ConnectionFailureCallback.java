/*
 * Kind 20: when the remote client cannot connect, the pending load fails with the status code.
 * The holder is not kept.
 */
package unnamed;

public final class ConnectionFailureCallback {
    public final int kind;
    public final PendingValue result;

    public ConnectionFailureCallback(int kind, ClientHolder holder, PendingValue result, boolean flag) {
        this.kind = kind;
        this.result = result;
    }

    public void onConnectionFailed(int status) {
        AdsLog.debug("Cannot connect to remote ad request service.");
        result.fail(new AdError(status, "Cannot connect to remote ad request service."));
    }
}
