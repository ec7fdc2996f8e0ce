package unnamed;

import android.text.Layout;

import java.text.BreakIterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * A field value being changed by one key command: the moves below change selection in place,
 * measuring lines on the field's text layout when there is one. originalValue keeps the value the
 * command started from.
 */
public final class PreparedSelection {
    public final TextFieldValue originalValue;
    public final AnnotatedText text;
    public long selection;
    public final LayoutHolder layoutHolder;
    public final LayoutResult layoutResult;
    public final CursorMemory cursorMemory;

    public PreparedSelection(TextFieldValue value, LayoutHolder layoutHolder, CursorMemory cursorMemory) {
        this.originalValue = value;
        this.text = value.text;
        this.selection = value.selection;
        this.layoutHolder = layoutHolder;
        this.layoutResult = layoutHolder != null ? layoutHolder.value : null;
        this.cursorMemory = cursorMemory;
    }

    public void setSelection(int start, int end) {
        selection = TextRange.pack(start, end);
    }

    /** Keeps the start the command began with and the end the move reached. */
    public void extendSelection() {
        selection = TextRange.pack(TextRange.start(originalValue.selection), TextRange.end(selection));
    }

    /** Left to right unless the layout resolves the cursor's paragraph as right to left. */
    public boolean isLtr() {
        if (layoutResult == null) {
            return true;
        }
        Layout layout = layoutResult.layout();
        int end = Math.min(TextRange.end(selection), text.text.length());
        return layout.getParagraphDirection(layout.getLineForOffset(end)) != Layout.DIR_RIGHT_TO_LEFT;
    }

    public void moveCursorLeft() {
        moveByCharacter(!isLtr());
    }

    public void moveCursorRight() {
        moveByCharacter(isLtr());
    }

    private void moveByCharacter(boolean forward) {
        cursorMemory.cachedX = null;
        if (text.text.length() > 0) {
            Integer offset = characterOffset(forward);
            if (offset != null) {
                setSelection(offset, offset);
            }
        }
    }

    /** The next or previous character boundary from the cursor, or null at the text's edge. */
    Integer characterOffset(boolean forward) {
        BreakIterator iterator = BreakIterator.getCharacterInstance();
        iterator.setText(text.text);
        int end = TextRange.end(selection);
        int offset = forward ? iterator.following(end) : iterator.preceding(end);
        return offset == BreakIterator.DONE ? null : offset;
    }

    public Integer nextWordOffset() {
        return wordOffset(true);
    }

    public Integer previousWordOffset() {
        return wordOffset(false);
    }

    /**
     * Walks word-break boundaries from the cursor until the span passed holds a letter or digit, so
     * spaces and punctuation are skipped: in "hello world" from 5 the next offset is 11. Null
     * without a layout.
     */
    private Integer wordOffset(boolean forward) {
        if (layoutResult == null) {
            return null;
        }
        String string = text.text;
        BreakIterator iterator = BreakIterator.getWordInstance();
        iterator.setText(string);
        int offset = TextRange.end(selection);
        while (true) {
            int other = forward ? iterator.following(offset) : iterator.preceding(offset);
            if (other == BreakIterator.DONE) {
                return forward ? string.length() : 0;
            }
            for (int i = Math.min(offset, other); i < Math.max(offset, other); i++) {
                if (Character.isLetterOrDigit(string.charAt(i))) {
                    return other;
                }
            }
            offset = other;
        }
    }

    public void moveToNextParagraph() {
        cursorMemory.cachedX = null;
        String string = text.text;
        if (string.length() > 0) {
            int end = TextRange.end(selection);
            int paragraphEnd = UiHelpers.findLineEnd(string, end);
            // Already at a paragraph end: go on to the end of the next paragraph.
            if (paragraphEnd == end && paragraphEnd != string.length()) {
                paragraphEnd = UiHelpers.findLineEnd(string, paragraphEnd + 1);
            }
            setSelection(paragraphEnd, paragraphEnd);
        }
    }

    public void moveToPreviousParagraph() {
        cursorMemory.cachedX = null;
        String string = text.text;
        if (string.length() > 0) {
            int end = TextRange.end(selection);
            int paragraphStart = UiHelpers.findLineStart(string, end);
            if (paragraphStart == end && paragraphStart != 0) {
                paragraphStart = UiHelpers.findLineStart(string, paragraphStart - 1);
            }
            setSelection(paragraphStart, paragraphStart);
        }
    }

    public void moveToLineStart() {
        moveToLineEdge(false);
    }

    public void moveToLineEnd() {
        moveToLineEdge(true);
    }

    private void moveToLineEdge(boolean end) {
        cursorMemory.cachedX = null;
        if (text.text.length() > 0) {
            Integer offset = lineEdge(end);
            if (offset != null) {
                setSelection(offset, offset);
            }
        }
    }

    /**
     * Start or visible end of the layout line holding the selection (its min for the start, its
     * max for the end), or null without a layout.
     */
    Integer lineEdge(boolean end) {
        if (layoutResult == null) {
            return null;
        }
        Layout layout = layoutResult.layout();
        int line = layout.getLineForOffset(end ? TextRange.max(selection) : TextRange.min(selection));
        return end ? layout.getLineVisibleEnd(line) : layout.getLineStart(line);
    }

    /**
     * The offset lines below (or above, when negative) the cursor at the x remembered in
     * cursorMemory; past the first or last line it is 0 or the text length.
     */
    public int offsetByLines(LayoutResult result, int lines) {
        Layout layout = result.layout();
        int current = TextRange.end(selection);
        if (cursorMemory.cachedX == null) {
            cursorMemory.cachedX = layout.getPrimaryHorizontal(current);
        }
        int target = layout.getLineForOffset(current) + lines;
        if (target < 0) {
            return 0;
        }
        if (target >= layout.getLineCount()) {
            return text.text.length();
        }
        float x = cursorMemory.cachedX;
        if (isLtr() ? x >= layout.getLineRight(target) : x <= layout.getLineLeft(target)) {
            return layout.getLineVisibleEnd(target);
        }
        return layout.getOffsetForHorizontal(target, x);
    }

    /** The offset one view height per page below (or above) the cursor, at the cursor's x. */
    public int offsetByPages(LayoutHolder holder, int pages) {
        Layout layout = holder.value.layout();
        int current = TextRange.end(selection);
        int line = layout.getLineForOffset(current);
        float y = layout.getLineTop(line) + holder.viewHeight * pages;
        int target = layout.getLineForVertical((int) Math.max(0.0F, y));
        return layout.getOffsetForHorizontal(target, layout.getPrimaryHorizontal(current));
    }

    /**
     * A selected range is deleted whatever the command; a collapsed cursor gets the command the
     * factory builds, and null when it builds none.
     */
    public List deleteCommands(DeleteCommandFactory factory) {
        if (!TextRange.isCollapsed(selection)) {
            return CollectionsKt.listOf(new CommitTextCommand(0, ""));
        }
        Object command = factory.invoke(this);
        return command == null ? null : CollectionsKt.listOf(command);
    }
}
