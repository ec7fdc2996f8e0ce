/* A bound Kotlin property reference to an ObservableState's value. */
package unnamed;

import kotlin.jvm.internal.PropertyReference0Impl;

public final class PropertyReference extends PropertyReference0Impl implements ItemProviderRef {
    /**
     * arity is unused; owner, name, signature and flags go on to PropertyReference0Impl, which
     * binds the receiver.
     */
    public PropertyReference(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public Object get() {
        // Each call reads the bound ObservableState's value at that moment; a receiver of another
        // type throws ClassCastException.
        return ((ObservableState) getBoundReceiver()).getValue();
    }
}
