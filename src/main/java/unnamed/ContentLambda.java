/* Fixed composable labels, chosen by kind. */
package unnamed;

/**
 * Holds only the kind, and each compose call picks one fixed English string from it and hands it
 * to TextComponents.text, so one instance always shows the same label.
 */
public final class ContentLambda implements ComposableFunction {
    public final int kind;

    public ContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public void compose(Object arg, UiComposer composer, int flags) {
        String label;
        switch (kind) {
            case 0:
                label = "Email";
                break;
            case 1:
                label = "Password";
                break;
            case 2:
                label = "At least 6 characters";
                break;
            case 3:
                label = "Enable Google Play services";
                break;
            case 4:
                label = "Back";
                break;
            case 5:
                label = "Cancel";
                break;
            case 10:
                label = "Attach Google account";
                break;
            case 11:
                label = "Sign in with email";
                break;
            // Every kind not listed above lands here, so kinds 6 to 9, 12 and up, and negative
            // kinds all show "Back up now".
            default:
                label = "Back up now";
        }
        TextComponents.text(label, composer);
    }
}
