/* Stands in for the Compose runtime's effect and state helpers. */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.FlowKt;

public final class EffectUtils {
    /**
     * Runs effect after the pass that first reaches this call or changes key, disposing the handle
     * of the previous run; the handle is also disposed when the call leaves the composition.
     */
    public static void disposableEffect(Object key, Function1 effect, UiComposer composer) {
        boolean changed = composer.changed(key);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == ComposerDefaults.EMPTY) {
            DisposableScope scope = new DisposableScope(effect);
            composer.updateRememberedValue(scope);
            composer.queueEffect(scope);
        }
    }

    /** A scope whose work runs on the main looper; a failing child does not cancel the others. */
    public static TaskScope rememberScope(UiComposer composer) {
        Handler handler = new Handler(Looper.getMainLooper());
        CoroutineContext context = SupervisorKt.SupervisorJob(null).plus(ExecutorsKt.from(handler::post));
        return () -> context;
    }

    public static MutableValue createMutableState(Object value) {
        return new SimpleMutableState(value, EqualityPolicy.STRUCTURAL);
    }

    /** A remembered state that always holds the latest value passed here. */
    public static MutableValue rememberUpdated(Object value, UiComposer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerDefaults.EMPTY) {
            remembered = createMutableState(value);
            composer.updateRememberedValue(remembered);
        }
        MutableValue state = (MutableValue) remembered;
        state.setValue(value);
        return state;
    }

    /** A remembered state holding the source's latest value, collected while the call stays composed. */
    public static MutableValue collectAsState(StateSource source, UiComposer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerDefaults.EMPTY) {
            remembered = createMutableState(source.getValue());
            composer.updateRememberedValue(remembered);
        }
        MutableValue state = (MutableValue) remembered;
        boolean changed = composer.changedInstance(source);
        Object collecting = composer.rememberedValue();
        if (changed || collecting == ComposerDefaults.EMPTY) {
            TaskScope scope = rememberScope(composer);
            FlowKt.launchIn(FlowKt.onEach(source, (value, continuation) -> {
                state.setValue(value);
                return Unit.INSTANCE;
            }), scope);
            composer.updateRememberedValue(scope);
        }
        return state;
    }
}
