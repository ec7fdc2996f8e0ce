package unnamed;

import android.text.Layout;

/** A line lookup on a text layout that can lean upstream. */
public final class LayoutLines {
    private LayoutLines() {
    }

    /**
     * The line of offset. Where offset both ends one line and starts the next, upstream picks the
     * earlier line and downstream the later one; the text's ends map to its first and last line.
     */
    public static int lineAt(Layout layout, int offset, boolean upstream) {
        if (offset <= 0) {
            return 0;
        }
        if (offset >= layout.getText().length()) {
            return layout.getLineCount() - 1;
        }
        int line = layout.getLineForOffset(offset);
        if (layout.getLineStart(line) == offset) {
            return upstream ? line - 1 : line;
        }
        return line;
    }
}
