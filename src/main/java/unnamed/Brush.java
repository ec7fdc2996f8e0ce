package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;

/** Paints with an Android Shader instead of a solid color. */
public final class Brush {
    public final Shader shader;

    public Brush(Shader shader) {
        this.shader = shader;
    }

    void applyTo(Paint paint, float alpha) {
        paint.setShader(shader);
        paint.setAlpha(Math.round(alpha * 255.0F));
    }
}
