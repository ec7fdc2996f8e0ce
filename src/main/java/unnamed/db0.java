/*
 * The shared empty list (kotlin's emptyList()).
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class db0 {
    public static final List a = CollectionsKt.emptyList();

    private db0() {
    }
}
