/* Stands in for Compose's column measure policy: a vertical LinearLayout with gravity and spacing. */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;

public final class ColumnPolicy {
    private final ArrangementSpec arrangement;
    private final AlignmentSpec alignment;

    ColumnPolicy(ArrangementSpec arrangement, AlignmentSpec alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }

    void applyTo(LinearLayout layout) {
        layout.setOrientation(LinearLayout.VERTICAL);
        int vertical = arrangement instanceof SpacedArrangement
                ? ((SpacedArrangement) arrangement).alignment.align(0, 0) : android.view.Gravity.TOP;
        layout.setGravity(alignment.gravity | vertical);
        if (arrangement.spacing > 0.0F) {
            GradientDrawable gap = new GradientDrawable();
            gap.setSize(0, Math.round(arrangement.spacing * layout.getResources().getDisplayMetrics().density));
            layout.setDividerDrawable(gap);
            layout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        }
    }
}
