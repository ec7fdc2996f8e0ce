/*
 * Owns a FocusStateNode child wired to onFocusStateChange and, on onObservedReadsChanged, collects
 * a PinnableContainer through ObservedReads.observeReads; only when the child's
 * getFocusState().isFocused() holds does it call release on the old container, pin on the new one,
 * and store it.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

public final class FocusTargetNode extends DelegatingNode implements FocusAwareNode, ObserverNode {
    public PinnableContainer pinnedContainer;
    public final FocusStateNode focusStateNode;

    public FocusTargetNode() {
        FocusStateNode stateNode = new FocusStateNode(0, new MethodReference(2, this, FocusTargetNode.class, "onFocusStateChange", "onFocusStateChange(Landroidx/compose/ui/focus/FocusState;Landroidx/compose/ui/focus/FocusState;)V", 0, 1), 9);
        delegate(stateNode);
        this.focusStateNode = stateNode;
    }

    @Override
    public final void onObservedReadsChanged() {
        Ref.ObjectRef holder = new Ref.ObjectRef();
        ObservedReads.observeReads(this, new NodeLambda(5, holder, this));
        PinnableContainer observed = (PinnableContainer)holder.element;
        if (this.focusStateNode.getFocusState().isFocused()) {
            PinnableContainer previous = this.pinnedContainer;
            if (previous != null) {
                previous.release();
            }
            if (observed != null) {
                observed.pin();
            }
            this.pinnedContainer = observed;
        }
    }
}
