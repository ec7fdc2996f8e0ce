package unnamed;

import android.graphics.Path;
import android.text.Layout;
import android.text.TextPaint;

import java.util.ArrayList;

/**
 * The text of one input laid out at a width as a single paragraph. size packs the int width and
 * height the field shows (at most maxHeight), so a taller text overflows it.
 */
public final class LayoutResult {
    public final LayoutInput input;
    public final MultiParagraph multiParagraph;
    public final long size;

    public LayoutResult(LayoutInput input, int width, int maxHeight) {
        this.input = input;
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setTextSize(input.style.spanStyle.fontSize);
        ArrayList entries = new ArrayList();
        entries.add(new ParagraphEntry(new TextParagraph(input.text.text, paint, width, input.maxLines)));
        this.multiParagraph = new MultiParagraph(entries);
        int height = Math.min(maxHeight, (int) Math.ceil(multiParagraph.height));
        this.size = (long) width << 32 | height & 0xffffffffL;
    }

    public Layout layout() {
        return ((ParagraphEntry) multiParagraph.paragraphs.get(0)).paragraph.layout;
    }

    /** The outline of the characters from start to end, as a selection highlight. */
    public Path pathForRange(int start, int end) {
        Path path = new Path();
        layout().getSelectionPath(start, end, path);
        return path;
    }
}
