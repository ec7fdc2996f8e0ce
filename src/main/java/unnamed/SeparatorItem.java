package unnamed;

/** A separator between groups of menu entries. */
public final class SeparatorItem extends MenuItem {
    public static final SeparatorItem INSTANCE = new SeparatorItem();

    private SeparatorItem() {
    }
}
