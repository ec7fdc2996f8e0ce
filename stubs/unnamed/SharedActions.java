/* Stands in for Compose's default list overscroll action. */
package unnamed;

public final class SharedActions {
    public static final SharedAction DEFAULT = new SharedAction(0);
}
