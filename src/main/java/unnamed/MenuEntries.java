package unnamed;

/** Fixed entries of a built menu. */
public final class MenuEntries {
    public static final Object DIVIDER = SeparatorItem.INSTANCE;

    private MenuEntries() {
    }
}
