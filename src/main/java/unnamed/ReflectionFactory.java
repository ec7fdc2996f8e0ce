/* Kotlin's reflection factory for property references. */
package unnamed;

public final class ReflectionFactory extends kotlin.jvm.internal.ReflectionFactory {
}
