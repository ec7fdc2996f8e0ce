package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A toolbar item's click in a MenuSession: runs onClick, then closes the menu unless
 * closeWhen is given and answers false.
 */
public final class ClickHandler implements Function1 {
    private final Function0 onClick;
    private final Function0 closeWhen;

    /** kind names the handler's role and is not kept. */
    public ClickHandler(int kind, Function0 onClick, Function0 closeWhen) {
        this.onClick = onClick;
        this.closeWhen = closeWhen;
    }

    @Override
    public Object invoke(Object session) {
        onClick.invoke();
        if (closeWhen == null || (Boolean) closeWhen.invoke()) {
            ((MenuSession) session).close();
        }
        return Unit.INSTANCE;
    }
}
