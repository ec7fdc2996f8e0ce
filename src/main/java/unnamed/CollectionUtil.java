/*
 * Collection helpers (kotlin.collections).
 */
package unnamed;

import kotlin.collections.CollectionsKt;

public final class CollectionUtil {
    /** The size of a Collection, else 10: the capacity to give a list built from it. */
    public static int sizeHint(Iterable elements) {
        return CollectionsKt.collectionSizeOrDefault(elements, 10);
    }

    private CollectionUtil() {
    }
}
