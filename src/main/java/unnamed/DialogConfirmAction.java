package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The delete dialog's confirm button. Composed, it shows "Delete" (disabled while busy); clicked,
 * it closes the dialog, marks the screen busy and deletes the account (SyncJob kind 4).
 */
public final class DialogConfirmAction implements ComposableFunction, Function0<Unit> {
    public final AccountState account;
    public final TaskScope scope;
    public final MutableValue showDialog;
    public final MutableValue busy;
    public final MutableValue message;

    public DialogConfirmAction(AccountState account, TaskScope scope, MutableValue showDialog, MutableValue busy,
            MutableValue message) {
        this.account = account;
        this.scope = scope;
        this.showDialog = showDialog;
        this.busy = busy;
        this.message = message;
    }

    @Override
    public void compose(Object arg, UiComposer composer, int flags) {
        Buttons.plain(this, EmptyModifier.INSTANCE, !(Boolean) busy.getValue(), null, null, null,
                new RestartableLambda(0, (a, c, f) -> TextComponents.text("Delete", c), false), composer, 0, 0);
    }

    @Override
    public Unit invoke() {
        showDialog.setValue(false);
        busy.setValue(true);
        CoroutineUtils.launch(scope, null, new SyncJob(account, this, 4), 3);
        return Unit.INSTANCE;
    }
}
