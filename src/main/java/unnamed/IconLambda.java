package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function1;

/**
 * A menu entry's icon, loaded in a Context: kind 0 the theme drawable of a TextMenuItem's icon
 * attribute, 2 a Drawable as it is, 3 a remote action's icon.
 */
public final class IconLambda implements Function1 {
    private final Object source;
    private final int kind;

    public IconLambda(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        Context context = (Context) arg;
        switch (kind) {
            case 0: {
                TypedArray array = context.obtainStyledAttributes(new int[]{((TextMenuItem) source).icon});
                Drawable drawable = array.getDrawable(0);
                array.recycle();
                return drawable;
            }
            case 2:
                return source;
            default:
                return ((RemoteAction) source).getIcon().loadDrawable(context);
        }
    }
}
