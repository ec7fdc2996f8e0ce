/* Stands in for a shared Compose mapping lambda singleton. */
package unnamed;

public final class StaticMapper {
    public StaticMapper(int kind) {
    }
}
