/*
 * Measures a list of laid-out paragraphs once, when it is built, and paints them as one column.
 * The constructor keeps the widest single line across all paragraphs, adds up their heights and
 * records whether any went past its line limit. paintWithBrush walks the same list in order and
 * moves the canvas down by each paragraph's height, so each one draws below the last.
 */
package unnamed;

import android.text.TextPaint;

import java.util.ArrayList;

/** Paragraphs stacked top to bottom, with their widest width, total height and line-limit overflow. */
public final class MultiParagraph {
    public final ArrayList paragraphs;
    public final float width;
    public final float height;
    public final boolean didExceedMaxLines;

    public MultiParagraph(ArrayList paragraphs) {
        this.paragraphs = paragraphs;
        // An empty list leaves width and height at 0 and the overflow flag false.
        float maxWidth = 0.0F;
        float total = 0.0F;
        boolean exceeded = false;
        for (Object item : paragraphs) {
            TextParagraph paragraph = ((ParagraphEntry) item).paragraph;
            for (int line = 0; line < paragraph.layout.getLineCount(); line++) {
                // The width is that of the widest line actually laid out, not the paragraph's
                // layout width; lines of 40 and 65 give 65.
                maxWidth = Math.max(maxWidth, paragraph.layout.getLineWidth(line));
            }
            total += paragraph.height();
            exceeded |= paragraph.didExceedMaxLines();
        }
        this.width = maxWidth;
        this.height = total;
        this.didExceedMaxLines = exceeded;
    }

    /** Paints every paragraph with brush at alpha, each below the one before. */
    public static void paintWithBrush(MultiParagraph multiParagraph, DrawCanvas canvas, Brush brush, float alpha,
            Decoration decoration, Shadow shadow, DrawStyle drawStyle) {
        // save and restore wrap the downward moves, so the caller's canvas offset is the same
        // afterwards.
        canvas.save();
        for (Object item : multiParagraph.paragraphs) {
            TextParagraph paragraph = ((ParagraphEntry) item).paragraph;
            TextPaint paint = paragraph.layout.getPaint();
            brush.applyTo(paint, alpha);
            paragraph.draw(canvas, paint, decoration, shadow, drawStyle);
            canvas.translate(0.0F, paragraph.height());
        }
        canvas.restore();
    }
}
