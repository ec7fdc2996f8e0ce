/*
 * A reference to a class, as a Kotlin caller hands it over.
 */
package unnamed;

public final class ClassRef {
    public final Class javaClass;

    public ClassRef(Class javaClass) {
        this.javaClass = javaClass;
    }
}
