package unnamed;

/** A parsed node of a write: the plain value to store at its path. */
public class DataNode {
    public final Object value;

    public DataNode(Object value) {
        this.value = value;
    }
}
