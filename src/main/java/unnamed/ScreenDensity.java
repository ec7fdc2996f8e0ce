/*
 * The screen's density: pixels per dp.
 */
package unnamed;

public interface ScreenDensity {
    float density();
}
