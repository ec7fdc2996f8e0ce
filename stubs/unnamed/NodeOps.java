/* Stands in for Compose UI's node operations, acting on the views that are the nodes here. */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public final class NodeOps {
    public static final NodeFactory FACTORY = UiComposer::column;
    public static final NodeSetter SET_POLICY = (node, policy) -> ((ColumnPolicy) policy).applyTo((LinearLayout) node);
    /** The locals' context decides the layout direction. */
    public static final NodeSetter SET_LOCALS = (node, locals) -> node.setLayoutDirection(((Context) ((LocalMap) locals)
            .get(CompositionLocals.LOCAL_CONTEXT)).getResources().getConfiguration().getLayoutDirection());
    public static final NodeSetter SET_KEY = View::setTag;
    public static final NodeAction ON_ATTACH = View::requestLayout;
    public static final NodeSetter SET_MODIFIER = (node, modifier) -> ((UiModifier) modifier).applyTo(node);
}
