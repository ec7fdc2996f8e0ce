/* Kotlin's reflection entry point. */
package unnamed;

public final class Reflection {
    public static final ReflectionFactory FACTORY = new ReflectionFactory();
}
