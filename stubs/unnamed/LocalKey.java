/* Stands in for the Compose runtime's composition local: a key read with UiComposer.consume. */
package unnamed;

import kotlin.Pair;

public final class LocalKey {
    /** Value read where no ancestor provides one. */
    public final Object defaultValue;

    public LocalKey(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Pair provides(Object value) {
        return new Pair(this, value);
    }
}
