package unnamed;

/**
 * Undo and redo lists of field values, newest first. storedChars is the total text length held in
 * the undo list; past maxStoredChars the oldest entry is dropped.
 */
public final class UndoStack {
    public Link undoHead;
    public Link redoHead;
    public int storedChars;
    public final int maxStoredChars;

    public UndoStack(int maxStoredChars) {
        this.maxStoredChars = maxStoredChars;
    }

    /**
     * Pushes value unless it equals the head. A value with the head's text only replaces the head,
     * so selection moves do not fill the list; a new text clears the redo list.
     */
    public void record(TextFieldValue value) {
        Link head = undoHead;
        if (head != null && value.equals(head.value)) {
            return;
        }
        if (head != null && value.text.equals(((TextFieldValue) head.value).text)) {
            undoHead = new Link(12, head.next, value);
            return;
        }
        undoHead = new Link(12, head, value);
        redoHead = null;
        storedChars += value.text.text.length();
        if (storedChars > maxStoredChars && undoHead.next != null) {
            // Drops the oldest entry.
            Link beforeOldest = undoHead;
            while (((Link) beforeOldest.next).next != null) {
                beforeOldest = (Link) beforeOldest.next;
            }
            storedChars -= ((TextFieldValue) ((Link) beforeOldest.next).value).text.text.length();
            beforeOldest.next = null;
        }
    }
}
