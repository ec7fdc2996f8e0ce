package unnamed;

/** A menu entry with a key, a title, an icon attribute (0 for none) and a click handler. */
public final class TextMenuItem extends MenuItem {
    public final Object key;
    public final String title;
    public final int icon;
    public final ClickHandler handler;

    public TextMenuItem(Object key, String title, int icon, ClickHandler handler) {
        this.key = key;
        this.title = title;
        this.icon = icon;
        this.handler = handler;
    }
}
