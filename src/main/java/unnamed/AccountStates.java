package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.SupervisorKt;

public final class AccountStates {
    private static AccountState state;

    private AccountStates() {
    }

    /** The app's one account state; made on first use, when a first sync (guest sign-in included) starts on the main looper. */
    public static synchronized AccountState obtain(Context context) {
        if (state == null) {
            state = new AccountState(context.getApplicationContext());
            Handler handler = new Handler(Looper.getMainLooper());
            CoroutineContext main = SupervisorKt.SupervisorJob(null).plus(ExecutorsKt.from(handler::post));
            CoroutineUtils.launch(() -> main, null, new SyncJob(state, null, 0), 3);
        }
        return state;
    }

    public static MutableValue collectAsState(StateSource source, UiComposer composer) {
        return EffectUtils.collectAsState(source, composer);
    }
}
