/*
 * Adds nothing to z16; it passes the b26 source on.
 */
package unnamed;

public final class SourceWrapper extends z16 {
    public SourceWrapper(b26 source) {
        super(source);
    }
}
