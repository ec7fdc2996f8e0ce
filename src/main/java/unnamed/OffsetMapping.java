package unnamed;

/** Maps offsets in a field's own text to offsets in the text it displays. */
public interface OffsetMapping {
    int toTransformed(int offset);
}
