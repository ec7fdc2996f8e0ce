/* Stands in for a shared Compose transform lambda singleton, identified by kind. */
package unnamed;

public final class StaticTransform {
    public final int kind;

    public StaticTransform(int kind) {
        this.kind = kind;
    }
}
