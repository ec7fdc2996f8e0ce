package unnamed;

/**
 * One user as the app shows and uploads it: uid, whether it is a guest (anonymous) account, and
 * the email and display name, each null when blank.
 */
public final class UserData {
    public final String uid;
    public final boolean guest;
    public final String email;
    public final String displayName;

    public UserData(String uid, boolean guest, String email, String displayName) {
        this.uid = uid;
        this.guest = guest;
        this.email = email;
        this.displayName = displayName;
    }

    public boolean isAnonymous() {
        return guest;
    }
}
