/* A mutable reference to one object, shared between lambdas. */
package unnamed;

public final class ObjectRef {
    public Object element;
}
