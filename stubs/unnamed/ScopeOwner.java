/* Stands in for the Compose runtime: the owner that re-runs invalidated restart scopes. */
package unnamed;

public interface ScopeOwner {
    /** Marks scope for recomposition; instance is the changed value when known. */
    void invalidateScope(RestartScope scope, Object instance);
}
