/*
 * Stands in for the Compose runtime's disposable-effect scope: the remembered effect, run once
 * after the pass that added it, keeping the handle that undoes it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DisposableScope implements Effect {
    private final Function1 effect;
    public DisposeHandle handle;

    DisposableScope(Function1 effect) {
        this.effect = effect;
    }

    @Override
    public void applyTo(Recorder recorder) {
        handle = (DisposeHandle) effect.invoke(this);
    }
}
