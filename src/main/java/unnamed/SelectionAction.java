package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A toolbar step on the selection manager: kind 0 answers whether the menu should close after
 * select all (only when nothing got selected), 1 selects all, 2 asks for autofill.
 */
public final class SelectionAction implements Function0 {
    private final SelectionManager manager;
    private final int kind;

    public SelectionAction(SelectionManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            return TextRange.isCollapsed(manager.value().selection);
        }
        if (kind == 1) {
            manager.selectAll();
        } else {
            manager.autofill();
        }
        return Unit.INSTANCE;
    }
}
