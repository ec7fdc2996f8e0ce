/*
 * Constants of the platform's spline fling curve.
 */
package unnamed;

import android.view.ViewConfiguration;

public final class FlingPhysics {
    /** The platform scroll friction. */
    public static final float INFLEXION = ViewConfiguration.getScrollFriction();
    public static final double DECELERATION_RATE = Math.log(0.78) / Math.log(0.9);
    public static final double DECELERATION_MINUS_ONE = DECELERATION_RATE - 1.0;

    private FlingPhysics() {
    }
}
