/* The host view's effect: attaches the holder and returns the handle that detaches it. */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class HostDisposeLambda implements Function1 {
    private final HostViewHolder holder;

    public HostDisposeLambda(HostViewHolder holder, int kind) {
        this.holder = holder;
    }

    @Override
    public Object invoke(Object scope) {
        holder.attach();
        return new DisposeHandle(2, holder, null, null);
    }
}
