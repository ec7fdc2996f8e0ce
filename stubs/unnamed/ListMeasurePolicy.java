/* Stands in for Compose's lazy list measure policy: lays the list's view out with padding, background and spacing. */
package unnamed;

import android.widget.LinearLayout;

/**
 * Only padding, background and spacing reach the LinearLayout here; Compose's lazy list instead
 * measures and places just the visible items.
 */
public final class ListMeasurePolicy {
    final ListState state;
    private final ColorSpec colors;
    final ItemProviderRef itemProvider;
    private final PaddingSpec padding;
    private final ItemArrangement arrangement;

    public ListMeasurePolicy(ListState state, ColorSpec colors, ItemProviderRef itemProvider, PaddingSpec padding,
            ItemArrangement arrangement, ItemClickHandler onItemClick, TaskScope scope, LayoutContext layoutContext,
            SharedAction sharedAction) {
        this.state = state;
        this.colors = colors;
        this.itemProvider = itemProvider;
        this.padding = padding;
        this.arrangement = arrangement;
    }

    void applyTo(LinearLayout list) {
        if (padding != null) {
            padding.applyTo(list);
        }
        if (colors != null) {
            list.setBackgroundColor(Color.toArgb(colors.background));
        }
        new ColumnPolicy(new ArrangementSpec(arrangement != null ? arrangement.spacing : 0.0F), Alignments.START)
                .applyTo(list);
    }
}
