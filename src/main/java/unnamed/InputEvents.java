/*
 * Input event handling shared by the event callbacks.
 */
package unnamed;

public final class InputEvents {
    private InputEvents() {
    }

    /** Marks the event consumed. */
    public static void handle(InputEvent event) {
        event.consumed = true;
    }
}
