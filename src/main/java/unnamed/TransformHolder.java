package unnamed;

/** The transform side of a draw context, holding the context it changes. */
public final class TransformHolder {
    public final Object context;

    public TransformHolder(Object context) {
        this.context = context;
    }
}
