package unnamed;

/** A boolean a callback writes for its caller to read. */
public final class BooleanRef {
    public boolean element;
}
