/*
 * Produces and refreshes ProviderStateNode nodes so each holds this factory's ProviderState and the
 * same fixed position value; create builds a new node and update resets an existing one the same
 * way. Equality compares state by identity, while hashCode uses state's own hashCode.
 */
package unnamed;

final class ProviderStateFactory extends ModifierNodeElement {
    public final ProviderState state;

    @Override
    public final void update(ModifierNode node) {
        ProviderStateNode stateNode = (ProviderStateNode)node;
        stateNode.state = state;
        stateNode.position = -9223372034707292160L;
    }

    @Override
    public final ModifierNode create() {
        ProviderStateNode stateNode = new ProviderStateNode();
        stateNode.state = state;
        stateNode.position = -9223372034707292160L;
        return stateNode;
    }

    public ProviderStateFactory(ProviderState state) {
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
