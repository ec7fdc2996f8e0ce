package unnamed;

import java.util.SortedMap;
import java.util.TreeMap;

/** The nodes of a multi-path update, by path relative to the updated location. */
public final class MergeWrite {
    public final SortedMap<DbPath, DataNode> writes;

    private MergeWrite(SortedMap<DbPath, DataNode> writes) {
        this.writes = writes;
    }

    public static MergeWrite fromPaths(SortedMap<DbPath, DataNode> writes) {
        return new MergeWrite(new TreeMap<>(writes));
    }
}
