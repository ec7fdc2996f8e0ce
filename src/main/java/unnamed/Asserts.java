package unnamed;

public final class Asserts {
    private Asserts() {
    }

    /** Throws when an internal invariant does not hold. */
    public static void verify(boolean condition) {
        if (!condition) {
            throw new AssertionError("hardAssert failed");
        }
    }
}
