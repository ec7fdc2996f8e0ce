/* Stands in for Compose's spaced arrangement: children spacing dp apart, the group placed by alignment. */
package unnamed;

public final class SpacedArrangement extends ArrangementSpec {
    final IndexedLambda alignment;

    public SpacedArrangement(float spacing, IndexedLambda alignment) {
        super(spacing);
        this.alignment = alignment;
    }
}
