/* Stands in for Compose UI's size modifiers: width and height in dp, FILL to fill the parent, NaN to keep. */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class SizeModifier extends UiModifier {
    static final float FILL = -1.0F;
    private final float width;
    private final float height;

    SizeModifier(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    void applyTo(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Whatever the parent, the params are rebuilt as LinearLayout params; Compose size
        // modifiers set constraints and touch no layout params.
        LinearLayout.LayoutParams updated = params == null
                ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new LinearLayout.LayoutParams(params);
        float density = view.getResources().getDisplayMetrics().density;
        if (!Float.isNaN(width)) {
            updated.width = width == FILL ? ViewGroup.LayoutParams.MATCH_PARENT : Math.round(width * density);
        }
        if (!Float.isNaN(height)) {
            updated.height = height == FILL ? ViewGroup.LayoutParams.MATCH_PARENT : Math.round(height * density);
        }
        view.setLayoutParams(updated);
    }
}
