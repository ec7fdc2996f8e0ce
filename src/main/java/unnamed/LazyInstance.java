/*
 * Builds its value on the first get and returns that same value afterwards.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyInstance {
    private Function0<Object> factory;
    private Object value;

    public LazyInstance(Function0<Object> factory) {
        this.factory = factory;
    }

    public synchronized Object get() {
        if (factory != null) {
            value = factory.invoke();
            factory = null;
        }
        return value;
    }
}
