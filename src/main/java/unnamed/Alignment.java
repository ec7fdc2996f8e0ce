package unnamed;

/** Horizontal alignment by bias: -1 start, 0 center, 1 end; right-to-left (direction 1) mirrors it. */
public final class Alignment {
    private final float bias;

    public Alignment(float bias) {
        this.bias = bias;
    }

    /** The offset of an item of size within space. */
    public int align(int size, int space, int layoutDirection) {
        float center = (space - size) / 2.0F;
        float resolved = layoutDirection == 1 ? -bias : bias;
        return Math.round(center * (1.0F + resolved));
    }
}
