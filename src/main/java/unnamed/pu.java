/*
 * The layout's seeded random numbers: a SplitMix64 generator whose state is a.
 */
package unnamed;

public final class pu {
    /** The state; the caller seeds it, and every draw advances it. */
    public long a;

    /** Next number from 0 to bound - 1. */
    public int a(int bound) {
        a += -7046029254386353131L;
        long z = (a ^ a >>> 30) * -4658895280553007687L;
        z = (z ^ z >>> 27) * -7723592293110705685L;
        return (int) (((z ^ z >>> 31) >>> 1) % bound);
    }
}
