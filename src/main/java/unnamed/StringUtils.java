package unnamed;

import kotlin.text.StringsKt;

/** String helpers of kotlin-stdlib. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean containsChar(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }
}
