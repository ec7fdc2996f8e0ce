/* Holds the host view of a panel and, while attached, calls onChange whenever the view is laid out anew. */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class HostViewHolder implements View.OnLayoutChangeListener {
    public final View view;
    private final Function0 onChange;

    public HostViewHolder(View view, Object owner, Function0 onChange) {
        this.view = view;
        this.onChange = onChange;
    }

    void attach() {
        view.addOnLayoutChangeListener(this);
    }

    void detach() {
        view.removeOnLayoutChangeListener(this);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
            int oldBottom) {
        onChange.invoke();
    }
}
