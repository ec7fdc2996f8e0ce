package unnamed;

/** A text field's text with its selection, a packed TextRange. */
public final class TextFieldValue {
    public final AnnotatedText text;
    public final long selection;

    public TextFieldValue(AnnotatedText text, long selection) {
        this.text = text;
        this.selection = selection;
    }

    /**
     * Copies value; bit 1 of mask keeps value's text and bit 2 its selection instead of the
     * arguments. Bit 4 stands for the composition, which is not kept, so it changes nothing.
     */
    public static TextFieldValue copy(TextFieldValue value, AnnotatedText text, long selection, int mask) {
        return new TextFieldValue((mask & 1) != 0 ? value.text : text, (mask & 2) != 0 ? value.selection : selection);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextFieldValue && ((TextFieldValue) other).text.equals(text)
                && ((TextFieldValue) other).selection == selection;
    }

    @Override
    public int hashCode() {
        return text.hashCode() * 31 + Long.hashCode(selection);
    }
}
