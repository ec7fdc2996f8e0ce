package unnamed;

/** An open context menu; close dismisses it. */
public final class MenuSession {
    public boolean open = true;

    public void close() {
        open = false;
    }
}
