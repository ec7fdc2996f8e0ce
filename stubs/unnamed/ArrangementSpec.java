/* Stands in for Compose's vertical arrangement: the space in dp between children. */
package unnamed;

public class ArrangementSpec {
    final float spacing;

    ArrangementSpec(float spacing) {
        this.spacing = spacing;
    }
}
