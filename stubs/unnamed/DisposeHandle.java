/*
 * Stands in for the Compose runtime's disposable-effect result: undoes what an effect set up.
 * Kind 0 removes an observer from its host and clears its ref, kind 1 saves a registry entry and
 * frees its key, kind 2 detaches a host view holder.
 */
package unnamed;

public final class DisposeHandle implements Effect {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DisposeHandle(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public void dispose() {
        switch (kind) {
            case 0:
                ((ObserverHost) first).observers().deleteObserver((StateObserver) second);
                ((ObjectRef) third).element = null;
                break;
            case 1: {
                StateRegistryHolder holder = (StateRegistryHolder) first;
                RegistryEntry entry = (RegistryEntry) third;
                if (!entry.values.isEmpty()) {
                    holder.savedStates.put(second, entry.values);
                }
                holder.registries.remove(second);
                break;
            }
            default:
                ((HostViewHolder) first).detach();
        }
    }

    /** Disposing is this handle's effect when a composer applies it. */
    @Override
    public void applyTo(Recorder recorder) {
        dispose();
    }
}
