package unnamed;

/** Left and right padding in dp; start and end swap them for right-to-left layout (direction 1). */
public final class Padding {
    private final float left;
    private final float right;

    public Padding(float left, float right) {
        this.left = left;
        this.right = right;
    }

    public float start(int layoutDirection) {
        return layoutDirection == 1 ? right : left;
    }

    public float end(int layoutDirection) {
        return layoutDirection == 1 ? left : right;
    }
}
