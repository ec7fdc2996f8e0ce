/* Stands in for the Compose runtime's snapshot state list: its items live in a record. */
package unnamed;

import java.util.List;

public final class SnapshotList {
    public final SnapshotListRecord firstRecord;

    public SnapshotList(List items) {
        firstRecord = new SnapshotListRecord(new ImmutableItems(items));
    }
}
