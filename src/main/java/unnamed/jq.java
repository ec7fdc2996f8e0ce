/*
 * Collection copying (kotlin.collections).
 */
package unnamed;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class jq {
    /** Adds every element of from to to and returns to. */
    public static Collection k0(Iterable from, Collection to) {
        return CollectionsKt.toCollection(from, to);
    }

    private jq() {
    }
}
