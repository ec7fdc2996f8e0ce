package unnamed;

import java.util.List;

/** The items of a text context menu, in order. */
public final class MenuModel {
    public final List items;

    public MenuModel(List items) {
        this.items = items;
    }
}
