/* Stands in for a persistent list: items that never change; a builder makes the edited copy. */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ImmutableItems {
    public final List items;

    public ImmutableItems(List items) {
        this.items = Collections.unmodifiableList(new ArrayList(items));
    }

    public ItemsBuilder toBuilder() {
        return new ItemsBuilder(items);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ImmutableItems && items.equals(((ImmutableItems) other).items);
    }

    @Override
    public int hashCode() {
        return items.hashCode();
    }
}
