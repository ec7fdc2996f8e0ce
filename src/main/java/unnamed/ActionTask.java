package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The toolbar's clipboard work as a coroutine body: kind 1 cut, 2 copy, 3 paste. */
public final class ActionTask implements Function2 {
    private final SelectionManager manager;
    private final int kind;

    /** completion is the continuation of a resumed run; these bodies never suspend, so it is not kept. */
    public ActionTask(SelectionManager manager, Object completion, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (kind == 1) {
            manager.cut();
        } else if (kind == 2) {
            manager.copy(true);
        } else {
            manager.paste();
        }
        return Unit.INSTANCE;
    }
}
