/* The panel's body: a column with the modifier holding the content, recomposed on every host change. */
package unnamed;

import android.view.View;

public final class PanelContentLambda implements ComposableFunction {
    private final UiModifier modifier;
    private final MutableValue hostState;
    private final RestartableLambda content;

    public PanelContentLambda(int kind, UiModifier modifier, MutableValue hostState, RestartableLambda content) {
        this.modifier = modifier;
        this.hostState = hostState;
        this.content = content;
    }

    @Override
    public void compose(Object arg, UiComposer composer, int flags) {
        hostState.getValue();
        View column = composer.startNode(NodeOps.FACTORY);
        modifier.applyTo(column);
        content.compose(null, composer, 0);
        composer.endGroup(true);
    }
}
