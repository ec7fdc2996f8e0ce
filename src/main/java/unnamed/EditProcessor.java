package unnamed;

import java.util.List;

/** Holds a field's current value and applies edit commands to it in order. */
public final class EditProcessor {
    public TextFieldValue value;

    public EditProcessor(TextFieldValue value) {
        this.value = value;
    }

    public TextFieldValue applyCommands(List commands) {
        for (Object command : commands) {
            value = ((CommitTextCommand) command).applyTo(value);
        }
        return value;
    }
}
