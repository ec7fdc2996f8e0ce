/* Stands in for Compose's horizontal alignment, as an Android gravity. */
package unnamed;

public final class AlignmentSpec {
    final int gravity;

    AlignmentSpec(int gravity) {
        this.gravity = gravity;
    }
}
