/* Stands in for a composable function type of the Compose runtime. */
package unnamed;

public interface ComposableFunction {
    /** Composes this function; arg is its receiver or index, null for plain content. */
    void compose(Object arg, UiComposer composer, int flags);
}
