/*
 * Routes popup host events by a fixed kind. Kind 0 handles layout coordinates, kind 1 content size
 * changes, and any other kind runs actions on the host's handler thread.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import android.os.Handler;
import android.os.Looper;

public final class PopupActionHandler extends Lambda implements Function1 {
    public final int kind;
    public final PopupHostView popup;

    public PopupActionHandler(PopupHostView popup, int kind) {
        super(1);
        this.kind = kind;
        this.popup = popup;
    }

    @Override
    public final Object invoke(Object arg) {
        PopupHostView host = this.popup;
        switch (this.kind) {
            case 0: {
                LayoutCoords parentCoords = ((LayoutCoords) arg).getParentCoords();
                // Passes the parent's coordinates, not the popup's own, to the host.
                host.updateParentCoords(parentCoords);
                return Unit.INSTANCE;
            }
            case 1: {
                BoxedSize contentSize = (BoxedSize) arg;
                long packed = contentSize.packed;
                // The new size is stored first, and the position is recomputed after it.
                host.setPopupContentSize(contentSize);
                host.updatePosition();
                return Unit.INSTANCE;
            }
            default: {
                Function0 action = (Function0) arg;
                Handler handler = host.getHandler();
                // Runs the action inline when the calling thread's looper matches the host
                // handler's. With no handler the comparison is against null, so a thread without a
                // looper also runs it inline.
                if ((handler != null ? handler.getLooper() : null) == Looper.myLooper()) {
                    action.invoke();
                } else {
                    Handler handler2 = host.getHandler();
                    // On a looper thread with no handler the action is dropped; otherwise it is
                    // posted to the handler wrapped in a RunnableAdapter.
                    if (handler2 != null) {
                        handler2.post(new RunnableAdapter(action, 5));
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
