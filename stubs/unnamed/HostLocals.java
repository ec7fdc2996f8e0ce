/* Stands in for a Compose UI local: the HostViewHolder of the enclosing panel. */
package unnamed;

public final class HostLocals {
    public static final LocalKey HOST = new LocalKey(null);
}
