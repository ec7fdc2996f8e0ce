/* Stands in for a snapshot list's record: items, modification count and structural change count. */
package unnamed;

public final class SnapshotListRecord {
    public ImmutableItems items;
    public int modification;
    public int structuralChange;

    SnapshotListRecord(ImmutableItems items) {
        this.items = items;
    }
}
