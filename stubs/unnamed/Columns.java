/* Stands in for Compose's Column helpers. */
package unnamed;

public final class Columns {
    public static ColumnPolicy measurePolicy(ArrangementSpec arrangement, AlignmentSpec alignment, UiComposer composer,
            int flags) {
        return new ColumnPolicy(arrangement, alignment);
    }
}
