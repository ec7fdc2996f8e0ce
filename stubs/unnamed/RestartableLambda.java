/*
 * Stands in for the Compose runtime's composable lambda: runs its block in a restart group under
 * key and, when tracked, remembers the scopes that ran it so a block change can invalidate them.
 */
package unnamed;

import kotlin.Unit;

import java.util.ArrayList;

public final class RestartableLambda implements ComposableFunction {
    public final int key;
    public ComposableFunction block;
    public final boolean tracked;
    public RestartScope scope;
    public ArrayList scopes;

    public RestartableLambda(int key, ComposableFunction block, boolean tracked) {
        this.key = key;
        this.block = block;
        this.tracked = tracked;
    }

    @Override
    public void compose(Object arg, UiComposer composer, int flags) {
        composer.startRestartGroup(key);
        if (tracked) {
            RestartScope current = composer.currentScope();
            if (scope == null || scope == current) {
                scope = current;
            } else {
                if (scopes == null) {
                    scopes = new ArrayList();
                }
                if (!scopes.contains(current)) {
                    scopes.add(current);
                }
            }
        }
        block.compose(arg, composer, flags);
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = (c, f) -> {
                compose(arg, (UiComposer) c, flags | 1);
                return Unit.INSTANCE;
            };
        }
    }
}
