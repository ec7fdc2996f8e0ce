package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** List builders of kotlin-stdlib. */
public final class Lists {
    private Lists() {
    }

    public static List listOf(Object... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static ArrayList mutableListOf(Object... elements) {
        return CollectionsKt.arrayListOf(elements);
    }
}
