/* Stands in for Compose screen parts: a top bar, scroll state and outlined text fields. */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScreenParts {
    /** A row with a back button (when onBack is given) and the title. */
    public static void topBar(String title, Function0 onBack, Object actions, Object colors, UiComposer composer, int flags,
            int defaults) {
        // The actions and colors are ignored in this stub, while Material's top bar draws the
        // actions at its end and applies the colors.
        LinearLayout row = (LinearLayout) composer.startNode(NodeOps.FACTORY);
        row.setOrientation(LinearLayout.HORIZONTAL);
        if (onBack != null) {
            Buttons.plain(onBack, EmptyModifier.INSTANCE, true, null, null, null, UiComponents.BACK_CONTENT, composer, 0, 0);
        }
        TextView text = (TextView) composer.leaf(TextView::new);
        text.setText(title);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, new TextStyles().title.size);
        composer.endGroup(true);
    }

    public static ScrollHandle rememberScroll(UiComposer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerDefaults.EMPTY) {
            remembered = new ScrollHandle(EffectUtils.createMutableState(0));
            composer.updateRememberedValue(remembered);
        }
        return (ScrollHandle) remembered;
    }

    public static UiModifier verticalScroll(UiModifier modifier, ScrollHandle scroll) {
        return modifier.then(scroll);
    }

    /**
     * An EditText showing value, with label as its hint; every edit goes to onValueChange, and the
     * text is replaced only when value differs from it. extra, when given, is composed below.
     */
    public static void textField(String value, Function1 onValueChange, UiModifier modifier, boolean readOnly,
            Object textStyle, RestartableLambda label, RestartableLambda extra, PasswordMask mask, KeyboardSpec keyboard,
            Object actions, boolean singleLine, int maxLines, int minLines, Object interactions, Object shape,
            UiComposer composer, int flags, int flags2, int defaults) {
        EditText field = (EditText) composer.startNode(context -> {
            EditText created = new EditText(context);
            created.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    ((Function1) created.getTag()).invoke(s.toString());
                }
            });
            return created;
        });
        field.setTag(onValueChange);
        modifier.applyTo(field);
        // A read-only field here cannot take focus, unlike Compose, where a read-only field can
        // still be focused and its text selected.
        field.setFocusable(!readOnly);
        if (composer.inserting) {
            field.setSingleLine(singleLine);
            keyboard.applyTo(field);
            if (mask != null) {
                field.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
        TextView hint = new TextView(field.getContext());
        composer.composeText(hint, label);
        field.setHint(hint.getText());
        if (!field.getText().toString().equals(value)) {
            field.setText(value);
        }
        composer.endGroup(true);
        if (extra != null) {
            extra.compose(null, composer, 0);
        }
    }
}
