package unnamed;

/** What a text layout is made from: the text, its style, a line limit and the overflow mode (3 is visible). */
public final class LayoutInput {
    public final AnnotatedText text;
    public final Style style;
    public final int maxLines;
    public final int overflow;

    public LayoutInput(AnnotatedText text, SpanStyle spanStyle, int maxLines, int overflow) {
        this.text = text;
        this.style = new Style(spanStyle);
        this.maxLines = maxLines;
        this.overflow = overflow;
    }

    /** The text style; its color is the foreground's. */
    public static final class Style {
        public final SpanStyle spanStyle;

        Style(SpanStyle spanStyle) {
            this.spanStyle = spanStyle;
        }

        public long color() {
            return spanStyle.foreground.color();
        }
    }
}
