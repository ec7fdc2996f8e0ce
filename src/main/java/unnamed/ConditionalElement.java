/* Attaches its ElementTarget to the view it is set on. */
package unnamed;

import android.view.View;

public final class ConditionalElement extends UiModifier {
    private final ElementTarget target;

    public ConditionalElement(ElementTarget target) {
        this.target = target;
    }

    @Override
    void applyTo(View view) {
        target.view = view;
    }
}
