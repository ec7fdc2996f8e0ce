package unnamed;

import android.app.PendingIntent;
import android.app.RemoteAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Sends a remote action's intent; a cancelled intent does nothing. */
public final class ActionLambda implements Function0 {
    private final RemoteAction action;

    /** kind names the lambda's role and is not kept. */
    public ActionLambda(RemoteAction action, int kind) {
        this.action = action;
    }

    @Override
    public Object invoke() {
        try {
            action.getActionIntent().send();
        } catch (PendingIntent.CanceledException cancelled) {
            // The sender withdrew the intent; there is nothing left to run.
        }
        return Unit.INSTANCE;
    }
}
