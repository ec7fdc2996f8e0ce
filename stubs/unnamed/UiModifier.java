/*
 * Stands in for Compose UI's Modifier: a chain of elements, each adjusting the view of the node it
 * is set on. then() joins two chains; elements override applyTo.
 */
package unnamed;

import android.view.View;

public class UiModifier {
    private final UiModifier outer;
    private final UiModifier inner;

    protected UiModifier() {
        this(null, null);
    }

    private UiModifier(UiModifier outer, UiModifier inner) {
        this.outer = outer;
        this.inner = inner;
    }

    public UiModifier then(UiModifier other) {
        return other instanceof EmptyModifier ? this : new UiModifier(this, other);
    }

    /** Applies the chain to view, outer elements first. */
    void applyTo(View view) {
        if (outer != null) {
            outer.applyTo(view);
            inner.applyTo(view);
        }
    }
}
