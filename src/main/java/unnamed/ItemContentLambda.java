/* One list item: a text of the item that, when clicked, scrolls it to the top and hands it to onClick. */
package unnamed;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ItemContentLambda implements ComposableFunction {
    private final List items;
    private final ListState state;
    private final Function1 onClick;

    public ItemContentLambda(List items, ListState state, Function1 onClick) {
        this.items = items;
        this.state = state;
        this.onClick = onClick;
    }

    @Override
    public void compose(Object index, UiComposer composer, int flags) {
        Object item = items.get((Integer) index);
        TextView view = (TextView) composer.leaf(TextView::new);
        view.setText(String.valueOf(item));
        view.setOnClickListener(v -> {
            state.position.setValue(index);
            onClick.invoke(item);
        });
    }
}
