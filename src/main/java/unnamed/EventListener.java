/*
 * Listener whose default onEvent ignores every event, so implementers override it only when
 * needed.
 */
package unnamed;

public interface EventListener {
    default void onEvent(ListenerEvent event) {
    }
}
