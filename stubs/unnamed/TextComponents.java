/*
 * Stands in for Compose's Text: a TextView, or, inside a button or field label, text added to that
 * view. Colors are packed Color longs (16 unspecified); sizes are packed text units (0 unspecified).
 */
package unnamed;

import android.util.TypedValue;
import android.widget.TextView;

public final class TextComponents {
    public static void text(String text, Object modifier, long color, long fontSize, Object fontStyle, long letterSpacing,
            Object decoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextLook style,
            UiComposer composer, int flags, int defaults) {
        if (composer.textTarget != null) {
            composer.textTarget.append(text);
            return;
        }
        TextView view = (TextView) composer.leaf(TextView::new);
        view.setText(text);
        if (color != 16L) {
            view.setTextColor(Color.toArgb(color));
        }
        float size = fontSize != 0L ? Float.intBitsToFloat((int) fontSize) : style != null ? style.size : 0.0F;
        if (size > 0.0F) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
        if (maxLines > 0) {
            view.setMaxLines(maxLines);
        }
    }

    /** Plain text in the default color and size. */
    public static void text(String text, UiComposer composer) {
        text(text, null, 16L, 0L, null, 0L, null, 0L, 0, true, 0, 0, null, composer, 0, 0);
    }
}
