/* Stands in for a shared Compose lambda singleton. */
package unnamed;

public final class SharedAction {
    public SharedAction(int kind) {
    }
}
