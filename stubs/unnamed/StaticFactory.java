/* Stands in for a shared Compose factory lambda singleton. */
package unnamed;

public final class StaticFactory {
    public StaticFactory(int kind) {
    }
}
