package unnamed;

/** Collects a text toolbar's items. */
public final class MenuScope {
    public final ItemList items = new ItemList();
}
