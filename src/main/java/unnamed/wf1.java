/*
 * The node ProviderStateFactory keeps: its provider state A and a packed position B (both ints
 * Integer.MIN_VALUE while not placed yet).
 */
package unnamed;

public final class wf1 extends g91 {
    public kk0 A;
    public long B;
}
