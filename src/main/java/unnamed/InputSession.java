package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** The input method's view of a field: keeps its value and tells the IME the new selection. */
public final class InputSession {
    private final View view;
    public TextFieldValue value;

    public InputSession(View view, TextFieldValue value) {
        this.view = view;
        this.value = value;
    }

    /** oldValue is the value the caller last sent; null uses the one kept here. */
    public void updateState(TextFieldValue oldValue, TextFieldValue newValue) {
        TextFieldValue previous = oldValue != null ? oldValue : value;
        value = newValue;
        if (!newValue.equals(previous)) {
            InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.updateSelection(view, TextRange.min(newValue.selection), TextRange.max(newValue.selection), -1, -1);
        }
    }
}
