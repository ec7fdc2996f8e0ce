/*
 * Marks a constructor overload apart; never instantiated.
 */
package unnamed;

public final class ModeMarker {
    private ModeMarker() {
    }
}
