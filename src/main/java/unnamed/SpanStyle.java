package unnamed;

/** The paint side of a text style; a null shadow, decoration or draw style means the default. */
public final class SpanStyle {
    public final Foreground foreground;
    public final float fontSize;
    public final Shadow shadow;
    public final Decoration decoration;
    public final DrawStyle drawStyle;

    public SpanStyle(Foreground foreground, float fontSize, Shadow shadow, Decoration decoration, DrawStyle drawStyle) {
        this.foreground = foreground;
        this.fontSize = fontSize;
        this.shadow = shadow;
        this.decoration = decoration;
        this.drawStyle = drawStyle;
    }
}
