/*
 * List helpers (kotlin.collections).
 */
package unnamed;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class eq {
    /** The elements in reverse order, in a new list. */
    public static List y0(Iterable elements) {
        return CollectionsKt.reversed(elements);
    }

    /** The elements in a set, first occurrence order kept. */
    public static Set H0(Iterable elements) {
        return CollectionsKt.toSet(elements);
    }

    private eq() {
    }
}
