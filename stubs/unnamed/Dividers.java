/* Stands in for Compose's horizontal divider: a thin grey line. */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class Dividers {
    public static void divider(UiModifier modifier, float thickness, long color, UiComposer composer, int flags) {
        View line = composer.leaf(View::new);
        float density = line.getResources().getDisplayMetrics().density;
        line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.max(1, Math.round((thickness > 0.0F ? thickness : 1.0F) * density))));
        modifier.applyTo(line);
        // An unspecified color falls back to a fixed translucent black here, not to Compose's
        // theme color.
        line.setBackgroundColor(color != 0L && color != 16L ? Color.toArgb(color) : 0x1F000000);
    }
}
