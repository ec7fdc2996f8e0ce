/*
 * An event handed to EventListener.onEvent.
 */
package unnamed;

public class ListenerEvent {
}
