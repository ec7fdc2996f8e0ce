/* Stands in for a persistent list's builder: an editable copy of the items. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemsBuilder extends ArrayList {
    ItemsBuilder(List items) {
        super(items);
    }

    public ImmutableItems build() {
        return new ImmutableItems(this);
    }
}
