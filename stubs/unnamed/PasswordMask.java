/* Stands in for Compose's password visual transformation: a field showing it hides its characters. */
package unnamed;

public final class PasswordMask {
}
