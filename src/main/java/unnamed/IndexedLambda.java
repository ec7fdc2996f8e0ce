/* Lambdas of an index: kind 0 composes the index as text, kind 3 is the top alignment of a spaced column. */
package unnamed;

import android.view.Gravity;

public final class IndexedLambda implements ComposableFunction {
    public final int kind;

    public IndexedLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public void compose(Object arg, UiComposer composer, int flags) {
        TextComponents.text(String.valueOf(arg), composer);
    }

    /** Gravity that places content of size within space. */
    int align(int size, int space) {
        return Gravity.TOP;
    }
}
