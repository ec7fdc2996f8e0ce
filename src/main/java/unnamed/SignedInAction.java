/*
 * The back-up button's handler sets busy to true and then launches a SyncJob of kind 2. That job
 * syncs, writes the message of a SyncFailed result to message, or null for any other result, and
 * then sets busy to false.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The signed-in user's back-up button: marks the screen busy and syncs (SyncJob kind 2). */
public final class SignedInAction implements Function0<Unit> {
    public final TaskScope scope;
    public final MutableValue busy;
    public final AccountState account;
    /**
     * Any result other than SyncFailed writes null here, which clears an earlier error.
     */
    public final MutableValue message;

    public SignedInAction(TaskScope scope, MutableValue busy, AccountState account, MutableValue message) {
        this.scope = scope;
        this.busy = busy;
        this.account = account;
        this.message = message;
    }

    @Override
    public Unit invoke() {
        busy.setValue(true);
        CoroutineUtils.launch(scope, null, new SyncJob(account, this, 2), 3);
        return Unit.INSTANCE;
    }
}
