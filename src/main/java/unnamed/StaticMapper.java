/* Stands in for a shared Compose mapping lambda singleton, identified by kind. */
package unnamed;

public final class StaticMapper {
    public final int kind;

    public StaticMapper(int kind) {
        this.kind = kind;
    }
}
