/*
 * Creates an adapter through its class's public no-argument constructor.
 */
package unnamed;

public final class Adapters {
    public static Adapter instantiate(Class cls) {
        try {
            return (Adapter) cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + cls, e);
        }
    }

    private Adapters() {
    }
}
