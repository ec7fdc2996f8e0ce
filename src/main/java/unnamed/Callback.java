/*
 * Told when a call succeeds or fails; both have empty defaults, so implementers override only
 * what they need.
 */
package unnamed;

public interface Callback {
    default void onSuccess(Object result) {
    }

    default void onFailure(Throwable error) {
    }
}
