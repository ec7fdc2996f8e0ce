/*
 * Each invoke reads the label afresh from source, cast to the type its kind names. A null
 * classification label or action title comes back as the string "null". Any kind other than 3 or
 * 18 is read as a RemoteAction, and a source of another type throws ClassCastException.
 */
package unnamed;

import android.app.RemoteAction;
import android.view.textclassifier.TextClassification;

import kotlin.jvm.functions.Function0;

/** A menu entry's label: kind 3 a TextMenuItem's title, 18 a classification's label, 19 a remote action's title. */
public final class LabelLambda implements Function0 {
    private final Object source;
    private final int kind;

    public LabelLambda(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 3:
                return ((TextMenuItem) source).title;
            case 18:
                return String.valueOf(((TextClassification) source).getLabel());
            default:
                return String.valueOf(((RemoteAction) source).getTitle());
        }
    }
}
