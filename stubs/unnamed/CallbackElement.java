/* Stands in for Compose's placement callback element: hands the view's coordinates to callback after each layout. */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;

import java.util.WeakHashMap;

public final class CallbackElement extends UiModifier implements View.OnLayoutChangeListener {
    /** The element last set on each view, so a newer one replaces it. */
    private static final WeakHashMap<View, CallbackElement> CURRENT = new WeakHashMap<>();
    private final Function1 callback;

    public CallbackElement(Function1 callback) {
        this.callback = callback;
    }

    @Override
    void applyTo(View view) {
        CallbackElement old = CURRENT.put(view, this);
        if (old != null) {
            view.removeOnLayoutChangeListener(old);
        }
        view.addOnLayoutChangeListener(this);
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop,
            int oldRight, int oldBottom) {
        callback.invoke(new LayoutCoords(view));
    }
}
