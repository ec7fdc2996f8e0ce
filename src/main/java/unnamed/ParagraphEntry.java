package unnamed;

/** One laid-out paragraph of a MultiParagraph. */
public final class ParagraphEntry {
    public final TextParagraph paragraph;

    public ParagraphEntry(TextParagraph paragraph) {
        this.paragraph = paragraph;
    }
}
