/*
 * Owns an xg0 child wired to onFocusStateChange and, on c0, collects an x01 through zy3.A; only
 * when the child's S0().a() holds does it call b on the old handle, a on the new one, and store
 * it.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

public final class FocusTargetNode extends i40 implements ze1, iu {
    public x01 focusHandle;
    public final xg0 focusStateNode;

    public FocusTargetNode() {
        xg0 stateNode = new xg0(0, new bz(2, this, FocusTargetNode.class, "onFocusStateChange", "onFocusStateChange(Landroidx/compose/ui/focus/FocusState;Landroidx/compose/ui/focus/FocusState;)V", 0, 1), 9);
        N0(stateNode);
        this.focusStateNode = stateNode;
    }

    @Override
    public final void c0() {
        Ref.ObjectRef holder = new Ref.ObjectRef();
        zy3.A(this, new c6(5, holder, this));
        x01 observed = (x01)holder.element;
        if (this.focusStateNode.S0().a()) {
            x01 previous = this.focusHandle;
            if (previous != null) {
                previous.b();
            }
            if (observed != null) {
                observed.a();
            }
            this.focusHandle = observed;
        }
    }
}
