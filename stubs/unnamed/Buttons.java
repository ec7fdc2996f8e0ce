/* Stands in for Compose's filled, outlined and text buttons: each a Button whose label is its content's text.
   A defaults mask holding 4 leaves enabled at its default, true. */
package unnamed;

import android.widget.Button;

import kotlin.jvm.functions.Function0;

public final class Buttons {
    /**
     * Shape, colors, elevation, border and padding are ignored here, whereas Compose's Button
     * draws with them.
     */
    public static void primary(Function0 onClick, UiModifier modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object padding, RestartableLambda content, UiComposer composer, int flags,
            int defaults) {
        button(onClick, modifier, enabled, defaults, content, composer);
    }

    public static void secondary(Function0 onClick, UiModifier modifier, boolean enabled, Object shape, Object colors,
            Object border, Object padding, RestartableLambda content, UiComposer composer, int flags, int defaults) {
        button(onClick, modifier, enabled, defaults, content, composer);
    }

    public static void plain(Function0 onClick, UiModifier modifier, boolean enabled, Object shape, Object colors,
            Object padding, RestartableLambda content, UiComposer composer, int flags, int defaults) {
        button(onClick, modifier, enabled, defaults, content, composer);
    }

    private static void button(Function0 onClick, UiModifier modifier, boolean enabled, int defaults,
            RestartableLambda content, UiComposer composer) {
        Button button = (Button) composer.startNode(Button::new);
        modifier.applyTo(button);
        button.setEnabled(enabled || (defaults & 4) != 0);
        button.setOnClickListener(v -> onClick.invoke());
        composer.composeText(button, content);
        composer.endGroup(true);
    }
}
