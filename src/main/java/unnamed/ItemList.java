package unnamed;

import java.util.ArrayList;

/** The items a menu scope collects. */
public final class ItemList extends ArrayList<Object> {
}
