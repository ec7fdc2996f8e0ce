/* Parts of the delete dialog: kind 0 the cancel button (state is the dialog flag), 1 the title, 2 the text. */
package unnamed;

public final class DialogContent implements ComposableFunction {
    private final MutableValue state;
    public final int kind;

    public DialogContent(MutableValue state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void compose(Object arg, UiComposer composer, int flags) {
        // Kind 0 returns before the cast below, because its state holds the dialog flag, not a
        // UserData.
        if (kind == 0) {
            Buttons.plain(new StateLambda(state, 0), EmptyModifier.INSTANCE, true, null, null, null,
                    UiComponents.CANCEL_CONTENT, composer, 0, 0);
            return;
        }
        // Read at each compose; a null user counts as not a guest, so the account wording shows.
        UserData user = (UserData) state.getValue();
        boolean guest = user != null && user.guest;
        if (kind == 1) {
            TextComponents.text(guest ? "Delete guest progress?" : "Delete account?", composer);
        } else {
            TextComponents.text(guest ? "Your guest progress is removed from the cloud and you start over as a new guest."
                    : "Your account and its cloud progress are removed. You continue as a guest on this device.", composer);
        }
    }
}
