/*
 * A pending result set by its producer: complete() with no value, or fail with an AdError.
 */
package unnamed;

public class PendingValue extends PendingResult {
    public boolean complete() {
        return complete(null);
    }

    public boolean fail(AdError error) {
        return completeExceptionally(error);
    }
}
