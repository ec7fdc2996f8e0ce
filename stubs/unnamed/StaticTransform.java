/* Stands in for a shared Compose transform lambda singleton. */
package unnamed;

public final class StaticTransform {
    public StaticTransform(int kind) {
    }
}
