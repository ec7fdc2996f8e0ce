/*
 * Stands in for Compose's lazy-list interval content: item key, span and content type per index,
 * and the item content.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class IntervalContent {
    public final Function1 key;
    public final Function1 span;
    public final Function1 type;
    public final RestartableLambda item;

    public IntervalContent(Function1 key, Function1 span, Function1 type, RestartableLambda item) {
        this.key = key;
        this.span = span;
        this.type = type;
        this.item = item;
    }
}
