/*
 * List helpers (kotlin.collections).
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListUtil {
    /** The last element; throws on an empty list. */
    public static Object last(List list) {
        return CollectionsKt.last(list);
    }

    private ListUtil() {
    }
}
