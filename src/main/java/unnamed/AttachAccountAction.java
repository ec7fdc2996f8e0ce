/*
 * A click handler that hands itself to a sync coroutine: it raises the screen's busy flag, then
 * launches a SyncJob of kind 3 over the shared account state in the screen's task scope, passing
 * this action along so the job receives the activity and the screen's state holders.
 */
package unnamed;

import android.app.Activity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The attach button: marks the screen busy and signs in with Google from the activity (SyncJob kind 3). */
public final class AttachAccountAction implements Function0<Unit> {
    public final Activity activity;
    public final TaskScope scope;
    public final MutableValue busy;
    public final AccountState account;
    public final MutableValue message;
    public final MutableValue email;
    public final MutableValue password;

    public AttachAccountAction(Activity activity, TaskScope scope, MutableValue busy, AccountState account,
            MutableValue message, MutableValue email, MutableValue password) {
        this.activity = activity;
        this.scope = scope;
        this.busy = busy;
        this.account = account;
        this.message = message;
        this.email = email;
        this.password = password;
    }

    @Override
    public Unit invoke() {
        // Raised before the launch, so the flag is already up when the job is handed this action.
        busy.setValue(true);
        // This action is the job's second argument, where the startup sync in AccountStates passes
        // null.
        CoroutineUtils.launch(scope, null, new SyncJob(account, this, 3), 3);
        return Unit.INSTANCE;
    }
}
