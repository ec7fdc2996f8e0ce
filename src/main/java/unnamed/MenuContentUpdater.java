/* Re-runs UiHelpers.MenuContent with the same arguments. */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds every argument of one MenuContent call, so the composer can call it again later with
 * exactly the same inputs.
 */
public final class MenuContentUpdater implements Function2 {
    private final UiModifier modifier;
    private final ListState state;
    private final PaddingSpec padding;
    private final ColorSpec colors;
    private final ScrollBehavior behavior;
    private final boolean scrollEnabled;
    private final ItemAlignment alignment;
    private final ItemArrangement arrangement;
    private final ItemClickHandler onItemClick;
    /**
     * The item content is handed to MenuContent unchanged on each re-run; it is not called here.
     */
    private final Function1 content;
    private final int flags;
    private final int extraFlags;

    public MenuContentUpdater(UiModifier modifier, ListState state, PaddingSpec padding, ColorSpec colors,
            ScrollBehavior behavior, boolean scrollEnabled, ItemAlignment alignment, ItemArrangement arrangement,
            ItemClickHandler onItemClick, Function1 content, int flags, int extraFlags) {
        this.modifier = modifier;
        this.state = state;
        this.padding = padding;
        this.colors = colors;
        this.behavior = behavior;
        this.scrollEnabled = scrollEnabled;
        this.alignment = alignment;
        this.arrangement = arrangement;
        this.onItemClick = onItemClick;
        this.content = content;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * composer must be a UiComposer or the cast throws. The second argument is never read.
     */
    @Override
    public Object invoke(Object composer, Object force) {
        // flags gets its lowest bit set before it is passed on. Every other argument, extraFlags
        // included, goes through as stored; for example, stored flags of 6 arrive as 7.
        UiHelpers.MenuContent(modifier, state, padding, colors, behavior, scrollEnabled, alignment, arrangement, onItemClick,
                content, (UiComposer) composer, flags | 1, extraFlags);
        return Unit.INSTANCE;
    }
}
