/*
 * The writer of an operation's stored slots.
 */
package unnamed;

public class SlotWriter {
}
