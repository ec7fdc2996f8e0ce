/* Stands in for Compose's Alignment constants. */
package unnamed;

import android.view.Gravity;

public final class Alignments {
    public static final AlignmentSpec START = new AlignmentSpec(Gravity.START);
}
