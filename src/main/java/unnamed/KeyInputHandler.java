package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * What the key commands of one field act on: its selection manager for the clipboard, its layout
 * state for the IME action, its undo history and the processor that applies edits.
 */
public final class KeyInputHandler {
    public final SelectionManager selection;
    public final TextLayoutState state;
    public final EditProcessor processor;
    public final UndoStack undoStack;
    public final Function1 onValueChange;
    public final boolean singleLine;
    public final int imeAction;

    public KeyInputHandler(SelectionManager selection, TextLayoutState state, EditProcessor processor, UndoStack undoStack,
            Function1 onValueChange, boolean singleLine, int imeAction) {
        this.selection = selection;
        this.state = state;
        this.processor = processor;
        this.undoStack = undoStack;
        this.onValueChange = onValueChange;
        this.singleLine = singleLine;
        this.imeAction = imeAction;
    }

    /** Applies the edits and reports the new value; the values before and after go to the undo list. */
    public void apply(List commands) {
        undoStack.record(processor.value);
        TextFieldValue value = processor.applyCommands(commands);
        undoStack.record(value);
        onValueChange.invoke(value);
    }
}
