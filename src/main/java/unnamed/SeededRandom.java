/*
 * The layout's seeded random numbers: a SplitMix64 generator.
 */
package unnamed;

public final class SeededRandom {
    /** The state; the caller seeds it, and every draw advances it. */
    public long state;

    /** Next number from 0 to bound - 1. */
    public int nextInt(int bound) {
        state += -7046029254386353131L;
        long z = (state ^ state >>> 30) * -4658895280553007687L;
        z = (z ^ z >>> 27) * -7723592293110705685L;
        return (int) (((z ^ z >>> 31) >>> 1) % bound);
    }
}
