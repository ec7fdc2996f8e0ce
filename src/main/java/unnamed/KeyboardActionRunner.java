package unnamed;

/** Runs a field's IME action through the actions of its layout state, the host. */
public final class KeyboardActionRunner {
    public final TextLayoutState host;

    public KeyboardActionRunner(TextLayoutState host) {
        this.host = host;
    }
}
