/* The dialog button's label, which depends on whether the user is a guest. */
package unnamed;

public final class StatusContent implements ComposableFunction {
    private final MutableValue user;

    public StatusContent(MutableValue user, int kind) {
        this.user = user;
    }

    @Override
    public void compose(Object arg, UiComposer composer, int flags) {
        UserData current = (UserData) user.getValue();
        TextComponents.text(current != null && current.guest ? "Delete guest progress" : "Delete account", composer);
    }
}
