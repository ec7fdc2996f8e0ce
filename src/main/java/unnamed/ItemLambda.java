/* Per-index value of a list: the key made by keyFactory from the item, or (without one) the item's class as content type. */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ItemLambda implements Function1 {
    private final Function1 keyFactory;
    private final List items;

    public ItemLambda(Function1 keyFactory, List items) {
        this.keyFactory = keyFactory;
        this.items = items;
    }

    public ItemLambda(List items) {
        this(null, items);
    }

    @Override
    public Object invoke(Object index) {
        Object item = items.get((Integer) index);
        return keyFactory != null ? keyFactory.invoke(item) : item == null ? null : item.getClass();
    }
}
