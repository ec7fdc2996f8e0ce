/*
 * List building (kotlin's listOf).
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ArrayLists {
    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    private ArrayLists() {
    }
}
