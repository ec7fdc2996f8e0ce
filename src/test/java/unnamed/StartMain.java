/*
 * The README's start command: runs MainActivity through onCreate/onResume under Robolectric, which
 * plays the device here, saves a screenshot to target/screenshot.png and prints the text of its views.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Runs MainActivity under Robolectric without a device or emulator.
 */
public final class StartMain {
    public static void main(String[] args) {
        // Runs the nested test class through JUnit so that Robolectric's runner can set up the
        // Android environment. The process exits with 0 only when every test passed.
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static final class Start {
        @org.junit.Test
        public void start() throws Exception {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Idling the main looper first runs any tasks the activity posted, so they show in the
            // drawing.
            ShadowLooper.idleMainLooper();
            View root = activity.getWindow().getDecorView();
            // Measuring and laying out at exactly 1080 by 1920, the bitmap's size, sizes every
            // view before the draw. Without it the views would have no size and nothing would be
            // drawn.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and the target folder must already
            // exist or FileOutputStream throws.
            try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/screenshot.png");
            print(root);
        }

        /**
         * Walks the tree depth first, parent before children. Only the view's own visibility is
         * checked, so children of a hidden group are still visited.
         */
        private static void print(View view) {
            if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
                System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    print(group.getChildAt(i));
                }
            }
        }
    }
}
