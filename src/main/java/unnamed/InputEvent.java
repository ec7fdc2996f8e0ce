/*
 * One input event; once consumed, later handlers leave it alone.
 */
package unnamed;

public class InputEvent {
    public boolean consumed;
}
