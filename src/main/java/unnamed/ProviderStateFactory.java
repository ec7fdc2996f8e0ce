/*
 * Produces and refreshes wf1 nodes so each holds this factory's kk0 and the same fixed B value; e
 * builds a new node and f resets an existing one the same way. Equality compares state by
 * identity, while hashCode uses state's own hashCode.
 */
package unnamed;

final class ProviderStateFactory extends l91 {
    public final kk0 state;

    @Override
    public final void f(g91 node) {
        wf1 playerState = (wf1)node;
        playerState.A = state;
        playerState.B = -9223372034707292160L;
    }

    @Override
    public final g91 e() {
        wf1 playerState = new wf1();
        playerState.A = state;
        playerState.B = -9223372034707292160L;
        return playerState;
    }

    public ProviderStateFactory(kk0 state) {
        this.state = state;
    }

    @Override
    public final int hashCode() {
        return state.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProviderStateFactory)) {
            return false;
        }
         return state == ((ProviderStateFactory)obj).state;
    }
}
