/*
 * Holds a Class and its Function1 handler, both fixed at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ClassHandlerPair {
    public final Class type;
    public final Function1 handler;

    public ClassHandlerPair(Class<?> type, Function1 handler) {
        this.handler = handler;
        this.type = type;
    }
}
