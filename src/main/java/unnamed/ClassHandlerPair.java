/*
 * Holds a Class and its wf6 handler, both fixed at construction.
 */
package unnamed;

public final class ClassHandlerPair {
    public final Class type;
    public final wf6 handler;

    public ClassHandlerPair(Class<?> type, wf6 function) {
        this.handler = function;
        this.type = type;
    }
}
