/* Stands in for Compose UI's node updater and its alert dialog. */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function0;

public final class NodeUpdates {
    /** Sets value on the current node when it differs from the value set last time. */
    public static void set(NodeSetter setter, UiComposer composer, Object value) {
        if (composer.changed(value)) {
            setter.set(composer.currentNode(), value);
        }
    }

    public static void setKey(UiComposer composer, Object key, NodeSetter setter) {
        set(setter, composer, key);
    }

    /** Runs action on a node just created. */
    public static void apply(UiComposer composer, NodeAction action) {
        if (composer.inserting) {
            action.apply(composer.currentNode());
        }
    }

    /**
     * Shows a dialog while this call stays in the composition: title and text, then the dismiss and
     * confirm buttons. Cancelling it runs onDismiss; leaving the composition dismisses it.
     */
    public static void alertDialog(Function0 onDismiss, RestartableLambda confirm, Object modifier, RestartableLambda dismiss,
            RestartableLambda title, RestartableLambda text, Object shape, long containerColor, long iconColor,
            long titleColor, long textColor, Object properties, UiComposer composer, int flags) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerDefaults.EMPTY) {
            Context context = composer.getContext();
            Dialog dialog = new Dialog(context);
            LinearLayout body = UiComposer.column(context);
            dialog.setContentView(body);
            remembered = dialog;
            composer.updateRememberedValue(remembered);
        }
        Dialog dialog = (Dialog) remembered;
        dialog.setOnCancelListener(d -> onDismiss.invoke());
        ViewGroup body = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        composer.composeInto(body, (arg, c, f) -> {
            for (RestartableLambda part : new RestartableLambda[] {title, text, dismiss, confirm}) {
                if (part != null) {
                    part.compose(null, c, 0);
                }
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
