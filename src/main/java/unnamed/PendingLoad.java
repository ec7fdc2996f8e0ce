/*
 * The pending answer of a remote load. Once it is done, by any outcome, the holder's client is
 * disconnected, as the connection served only this load.
 */
package unnamed;

public final class PendingLoad extends PendingValue {
    public PendingLoad(ClientHolder holder) {
        listeners.add(() -> {
            synchronized (holder.lock) {
                if (holder.client != null) {
                    holder.client.disconnect();
                }
            }
        }, AdExecutors.DIRECT);
    }
}
