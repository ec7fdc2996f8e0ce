/*
 * The node ProviderStateFactory keeps: its provider state and a packed position (both ints
 * Integer.MIN_VALUE while not placed yet).
 */
package unnamed;

public final class ProviderStateNode extends ModifierNode {
    public ProviderState state;
    public long position;
}
