/*
 * The email sign-in button's handler sets busy to true and then launches a SyncJob of kind 1. That
 * job reads this action's scope, email, password, message and busy fields and passes them to
 * SignInCoroutine.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The email sign-in button: marks the screen busy and runs SignInCoroutine (SyncJob kind 1) in the scope. */
public final class SignInAction implements Function0<Unit> {
    /**
     * These fields are public because SyncJob reads them back through the action.
     */
    public final TaskScope scope;
    public final MutableValue busy;
    public final AccountState account;
    public final MutableValue email;
    public final MutableValue password;
    public final MutableValue message;

    public SignInAction(TaskScope scope, MutableValue busy, AccountState account, MutableValue email,
            MutableValue password, MutableValue message) {
        this.scope = scope;
        this.busy = busy;
        this.account = account;
        this.email = email;
        this.password = password;
        this.message = message;
    }

    @Override
    public Unit invoke() {
        // busy is set before launching, so the screen shows the work at once.
        busy.setValue(true);
        CoroutineUtils.launch(scope, null, new SyncJob(account, this, 1), 3);
        return Unit.INSTANCE;
    }
}
