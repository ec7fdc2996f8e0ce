package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Re-runs AccountScreen with the arguments of its last run when its restart scope is invalidated. */
public final class AccountScreenUpdater implements Function2<Object, Object, Unit> {
    private final int flags;
    private final Function0 onBack;
    private final UiModifier modifier;

    /** Kind 0, AccountScreen, is the only kind. */
    public AccountScreenUpdater(int flags, int kind, Function0 onBack, UiModifier modifier) {
        this.flags = flags;
        this.onBack = onBack;
        this.modifier = modifier;
    }

    @Override
    public Unit invoke(Object composer, Object changed) {
        UiHelpers.AccountScreen(onBack, modifier, (UiComposer) composer, flags | 1);
        return Unit.INSTANCE;
    }
}
