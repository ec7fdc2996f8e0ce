/*
 * Provides a value each time it is asked.
 */
package unnamed;

public interface ValueSource {
    Object provide();
}
