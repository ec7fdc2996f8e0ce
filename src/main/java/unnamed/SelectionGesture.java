/*
 * Turns a packed pointer position into a text offset through the field's Android Layout and builds
 * the new selection from it. A WORD adjustment widens both ends outward to word boundaries with a
 * BreakIterator. The result goes to SelectionManager.change, which stores it and calls
 * onValueChange.
 */
package unnamed;

import android.text.Layout;

import java.text.BreakIterator;

/** A drag that moves the selection of the field its manager serves. */
public final class SelectionGesture {
    public final Object manager;

    public SelectionGesture(SelectionManager manager) {
        this.manager = manager;
    }

    /**
     * Puts the selection end (both ends when startOfSelection) at the offset under position,
     * widened to words by a WORD adjustment.
     */
    public void updateSelection(TextFieldValue value, long position, boolean startOfSelection, SelectionAdjustment adjustment) {
        SelectionManager selectionManager = (SelectionManager) manager;
        Layout layout = selectionManager.layoutState.layout().value.layout();
        // The low 32 bits hold y as float bits and choose the line; the high 32 bits hold x, which
        // picks the offset on that line.
        int line = layout.getLineForVertical((int) Float.intBitsToFloat((int) position));
        int offset = layout.getOffsetForHorizontal(line, Float.intBitsToFloat((int) (position >> 32)));
        // When only the end moves, the anchor stays at the current selection start.
        int start = startOfSelection ? offset : TextRange.start(value.selection);
        int end = offset;
        if (adjustment.byWord) {
            BreakIterator words = BreakIterator.getWordInstance();
            words.setText(value.text.text);
            // Each end snaps away from the other, so the selection only grows: "hello world"
            // dragged from 2 to 8 becomes 0 to 11.
            boolean forward = start <= end;
            start = snap(words, start, !forward, value.text.text.length());
            end = snap(words, end, forward, value.text.text.length());
        }
        selectionManager.change(new TextFieldValue(value.text, TextRange.pack(start, end)));
    }

    private static int snap(BreakIterator words, int offset, boolean forward, int length) {
        if (words.isBoundary(offset)) {
            return offset;
        }
        int snapped = forward ? words.following(offset) : words.preceding(offset);
        // DONE means there is no boundary in that direction, so the end goes to the text's end or
        // to 0.
        return snapped == BreakIterator.DONE ? (forward ? length : 0) : snapped;
    }
}
