package unnamed;

/** No foreground set: text takes the default color. */
public final class UnspecifiedForeground extends Foreground {
    public static final UnspecifiedForeground INSTANCE = new UnspecifiedForeground();

    private UnspecifiedForeground() {
        super(16L, null, 1.0F);
    }
}
