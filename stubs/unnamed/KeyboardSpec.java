/* Stands in for Compose's keyboard options: keyboard type (6 email, 7 password) and IME action (6 next, 7 done). */
package unnamed;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

public final class KeyboardSpec {
    private final int keyboardType;
    private final int imeAction;

    public KeyboardSpec(int keyboardType, int imeAction, int defaults) {
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
    }

    void applyTo(EditText field) {
        // Other keyboard types, such as Compose's number or phone, become plain text here.
        int variation = keyboardType == 6 ? InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                : keyboardType == 7 ? InputType.TYPE_TEXT_VARIATION_PASSWORD : 0;
        field.setInputType(InputType.TYPE_CLASS_TEXT | variation);
        field.setImeOptions(imeAction == 6 ? EditorInfo.IME_ACTION_NEXT
                : imeAction == 7 ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_NULL);
    }
}
