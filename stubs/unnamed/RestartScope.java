/* Stands in for the Compose runtime's recompose scope: one restart group and how to re-run it. */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class RestartScope {
    public ScopeOwner owner;
    /** Re-runs the group's composable with (composer, flags). */
    public Function2 updateBlock;

    RestartScope(ScopeOwner owner) {
        this.owner = owner;
    }
}
