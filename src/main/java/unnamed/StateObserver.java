/*
 * On every host event, reads its source and hands the value to the callback when it differs from
 * the last one seen, which the ref holds.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

public final class StateObserver implements Observer {
    private final EventSource source;
    private final ObjectRef ref;
    private final Function1 callback;

    public StateObserver(EventSource source, ObjectRef ref, Function1 callback) {
        this.source = source;
        this.ref = ref;
        this.callback = callback;
    }

    @Override
    public void update(Observable host, Object event) {
        Object value = source.current();
        if (!Objects.equals(value, ref.element)) {
            ref.element = value;
            callback.invoke(value);
        }
    }
}
