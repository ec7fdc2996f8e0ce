package unnamed;

/** The empty node (no value), used as the default priority. */
public final class BlankNode extends DataNode {
    public static final BlankNode INSTANCE = new BlankNode();

    private BlankNode() {
        super(null);
    }
}
