package unnamed;

/** One laid-out paragraph of a MultiParagraph. */
public final class ParagraphEntry {
    public final ne2 paragraph;

    public ParagraphEntry(ne2 paragraph) {
        this.paragraph = paragraph;
    }
}
