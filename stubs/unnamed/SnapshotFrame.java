/* Stands in for a Compose runtime snapshot: counts the writes made in it. */
package unnamed;

public final class SnapshotFrame {
    public volatile int writes;
}
