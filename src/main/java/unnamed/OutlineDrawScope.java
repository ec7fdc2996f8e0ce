package unnamed;

import kotlin.jvm.functions.Function1;

/** Draws an outlined field's content (given the PaintScope) at a density and layout direction (1 right to left). */
public final class OutlineDrawScope {
    public final PaintScope drawScope;
    private final float density;
    private final int layoutDirection;
    private final Function1 content;

    public OutlineDrawScope(PaintScope drawScope, float density, int layoutDirection, Function1 content) {
        this.drawScope = drawScope;
        this.density = density;
        this.layoutDirection = layoutDirection;
        this.content = content;
    }

    public float toPx(float dp) {
        return dp * density;
    }

    public int getLayoutDirection() {
        return layoutDirection;
    }

    public void drawContent() {
        content.invoke(drawScope);
    }
}
