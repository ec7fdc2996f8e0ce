/* Stands in for a shared Compose lambda singleton, identified by kind. */
package unnamed;

public final class SharedAction {
    public final int kind;

    public SharedAction(int kind) {
        this.kind = kind;
    }
}
