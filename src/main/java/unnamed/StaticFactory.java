/* Stands in for a shared Compose factory lambda singleton, identified by kind. */
package unnamed;

public final class StaticFactory {
    public final int kind;

    public StaticFactory(int kind) {
        this.kind = kind;
    }
}
