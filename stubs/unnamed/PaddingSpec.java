/* Stands in for Compose's padding values: space in dp on each side, also usable as a padding element. */
package unnamed;

import android.view.View;

public final class PaddingSpec extends UiModifier {
    private final float left;
    private final float top;
    private final float right;
    private final float bottom;

    public PaddingSpec(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    void applyTo(View view) {
        float density = view.getResources().getDisplayMetrics().density;
        view.setPadding(Math.round(left * density), Math.round(top * density), Math.round(right * density),
                Math.round(bottom * density));
    }
}
