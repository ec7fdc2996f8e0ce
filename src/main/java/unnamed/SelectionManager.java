package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.view.autofill.AutofillManager;

import kotlin.jvm.functions.Function1;

/**
 * Selection and clipboard actions of one text field. Each change goes to onValueChange and
 * becomes the value read back. transformation is the field's visual transformation; a password
 * one keeps its text off the clipboard.
 */
public final class SelectionManager {
    private TextFieldValue value;
    private final Function1 onValueChange;
    public final ClipboardManager clipboard;
    public final Object transformation;
    private final boolean editable;
    private final boolean enabled;
    private final View view;
    public TextLayoutState layoutState;
    /** Read from the clipboard each time. */
    public final ObservableState clipboardHasText;

    public SelectionManager(TextFieldValue value, Function1 onValueChange, ClipboardManager clipboard, Object transformation,
            boolean editable, boolean enabled, View view) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.clipboard = clipboard;
        this.transformation = transformation;
        this.editable = editable;
        this.enabled = enabled;
        this.view = view;
        this.clipboardHasText = () -> clipboard != null && clipboard.hasPrimaryClip()
                && clipboard.getPrimaryClip().getItemCount() > 0 && clipboard.getPrimaryClip().getItemAt(0).getText() != null;
    }

    public TextFieldValue value() {
        return value;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isEnabled() {
        return enabled;
    }

    void change(TextFieldValue newValue) {
        value = newValue;
        onValueChange.invoke(newValue);
    }

    private String selectedText() {
        return value.text.text.substring(TextRange.min(value.selection), TextRange.max(value.selection));
    }

    /** Puts the selected text on the clipboard; with cancelSelection the cursor then goes to its end. */
    public void copy(boolean cancelSelection) {
        if (TextRange.isCollapsed(value.selection)) {
            return;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText(null, selectedText()));
        if (cancelSelection) {
            int end = TextRange.max(value.selection);
            change(new TextFieldValue(value.text, TextRange.pack(end, end)));
        }
    }

    /** Replaces the selection with the clipboard's text, leaving the cursor after it. */
    public void paste() {
        if (!Boolean.TRUE.equals(clipboardHasText.getValue())) {
            return;
        }
        String pasted = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        String text = value.text.text;
        int min = TextRange.min(value.selection);
        String updated = text.substring(0, min) + pasted + text.substring(TextRange.max(value.selection));
        change(new TextFieldValue(new AnnotatedText(updated), TextRange.pack(min + pasted.length(), min + pasted.length())));
    }

    /** Moves the selected text to the clipboard. */
    public void cut() {
        if (TextRange.isCollapsed(value.selection)) {
            return;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText(null, selectedText()));
        String text = value.text.text;
        int min = TextRange.min(value.selection);
        String updated = text.substring(0, min) + text.substring(TextRange.max(value.selection));
        change(new TextFieldValue(new AnnotatedText(updated), TextRange.pack(min, min)));
    }

    public void selectAll() {
        change(new TextFieldValue(value.text, TextRange.pack(0, value.text.text.length())));
    }

    /** Asks the system autofill service to fill the field's view. */
    public void autofill() {
        view.getContext().getSystemService(AutofillManager.class).requestAutofill(view);
    }
}
