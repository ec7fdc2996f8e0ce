/* Re-runs PreviewWrapper (which 0) or ProgressBackupPanel (which 1) with the same arguments. */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PanelUpdater implements Function2 {
    private final UiModifier modifier;
    private final RestartableLambda content;
    private final int flags;
    private final int which;

    public PanelUpdater(UiModifier modifier, RestartableLambda content, int flags, int which) {
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
        this.which = which;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Any value of which other than 0 goes to ProgressBackupPanel.
        if (which == 0) {
            // Each re-run passes the stored flags with the lowest bit set, and the field itself
            // stays unchanged.
            UiHelpers.PreviewWrapper(modifier, content, (UiComposer) composer, flags | 1);
        } else {
            UiHelpers.ProgressBackupPanel(modifier, content, (UiComposer) composer, flags | 1);
        }
        return Unit.INSTANCE;
    }
}
