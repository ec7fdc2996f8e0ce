package unnamed;

import android.text.Layout;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Layout and list helpers: a line lookup that can lean upstream, and kotlin-stdlib list builders. */
public final class da5 {
    private da5() {
    }

    /**
     * The line of offset. Where offset both ends one line and starts the next, upstream picks the
     * earlier line and downstream the later one; the text's ends map to its first and last line.
     */
    public static int D(Layout layout, int offset, boolean upstream) {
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

    public static List I(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static List J(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static ArrayList K(Object[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }
}
