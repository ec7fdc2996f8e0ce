/*
 * Dispatches a menu click by kind; first and second mean something different for each kind. Every
 * path returns Unit, so the lambda fits a no-argument Kotlin function.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.textclassifier.TextClassification;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * A menu click. Kind 11 runs a TextMenuItem's handler in its MenuSession, 17 opens a text
 * classification's intent from a Context, 18 starts a task at once in a TaskScope.
 */
public final class ClickLambda implements Function0 {
    private final int kind;
    private final Object first;
    private final Object second;

    /**
     * The arguments are cast only when invoked, so a mismatch with kind throws ClassCastException
     * on click, not here.
     */
    public ClickLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 11:
                ((TextMenuItem) first).handler.invoke(second);
                break;
            case 17: {
                Intent intent = ((TextClassification) second).getIntent();
                // A classification without an intent is skipped, and the click then does nothing.
                if (intent != null) {
                    ((Context) first).startActivity(intent);
                }
                break;
            }
            // Any kind other than 11 or 17 is handled as 18. UNDISPATCHED runs the task on the
            // calling thread until its first suspension.
            default:
                BuildersKt.launch((CoroutineScope) first, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, (Function2) second);
                break;
        }
        return Unit.INSTANCE;
    }
}
