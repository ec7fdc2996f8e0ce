package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/** Builds a context menu's entries: label, icon and click, or MenuEntries.DIVIDER. */
public final class MenuBuilder {
    public final List entries = new ArrayList();

    /** A built entry; label gives its text, icon (or null) its drawable. */
    public static final class Entry {
        public final Function0 label;
        public final ComposableLambda icon;
        public final Function0 onClick;

        Entry(Function0 label, ComposableLambda icon, Function0 onClick) {
            this.label = label;
            this.icon = icon;
            this.onClick = onClick;
        }
    }

    /** mask marks the optional arguments left at their defaults; the entry keeps what was passed. */
    public static void addItem(MenuBuilder builder, Function0 label, ComposableLambda icon, Function0 onClick, int mask) {
        builder.entries.add(new Entry(label, icon, onClick));
    }
}
