/*
 * Creates adapters of a class, with or without creation arguments, or from a class reference.
 */
package unnamed;

public interface AdapterFactory {
    Adapter createAdapter(Class cls);

    Adapter createAdapterWith(Class cls, CreationArgs args);

    Adapter createAdapterFor(ClassRef classRef, CreationArgs args);
}
