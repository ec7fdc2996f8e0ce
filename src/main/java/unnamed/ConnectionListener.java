/*
 * Told when a remote client has connected.
 */
package unnamed;

public interface ConnectionListener {
    void onConnected();
}
