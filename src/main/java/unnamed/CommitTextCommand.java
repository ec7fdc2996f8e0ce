package unnamed;

/**
 * Replaces the selection, or the range start..end when one is given, with text. The cursor then
 * sits newCursorPosition - 1 past the inserted text when positive, else newCursorPosition before
 * its start: 1 puts it just after, 0 just before.
 */
public final class CommitTextCommand {
    public final int newCursorPosition;
    public final String text;
    public final int start;
    public final int end;

    public CommitTextCommand(int newCursorPosition, String text) {
        this(newCursorPosition, text, -1, -1);
    }

    /** Deletes the characters from start up to end. */
    public CommitTextCommand(int start, int end) {
        this(0, "", start, end);
    }

    private CommitTextCommand(int newCursorPosition, String text, int start, int end) {
        this.newCursorPosition = newCursorPosition;
        this.text = text;
        this.start = start;
        this.end = end;
    }

    public TextFieldValue applyTo(TextFieldValue value) {
        String old = value.text.text;
        int from = start < 0 ? TextRange.min(value.selection) : Math.max(0, Math.min(start, end));
        int to = start < 0 ? TextRange.max(value.selection) : Math.min(old.length(), Math.max(start, end));
        String updated = old.substring(0, from) + text + old.substring(to);
        int cursor = newCursorPosition > 0 ? from + text.length() + newCursorPosition - 1 : from + newCursorPosition;
        cursor = Math.max(0, Math.min(cursor, updated.length()));
        return new TextFieldValue(new AnnotatedText(updated), TextRange.pack(cursor, cursor));
    }
}
