/*
 * String building helpers.
 */
package unnamed;

public final class vx {
    /** prefix followed by value. */
    public static String g(int value, String prefix) {
        return prefix + value;
    }

    private vx() {
    }
}
