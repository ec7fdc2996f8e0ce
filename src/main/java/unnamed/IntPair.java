/*
 * Two ints.
 */
package unnamed;

public final class IntPair {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object obj) {
        // Order matters: (1, 2) does not equal (2, 1).
        return obj instanceof IntPair && ((IntPair) obj).first == first && ((IntPair) obj).second == second;
    }

    @Override
    public int hashCode() {
        // (1, 2) hashes to 33, (2, 1) to 63; (0, 31) and (1, 0) collide at 31.
        return first * 31 + second;
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
