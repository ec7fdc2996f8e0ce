/*
 * Makes empty paths.
 */
package unnamed;

public final class PathFactory {
    /**
     * Returns a new builder on each call, so no two paths share segments.
     */
    public static PathBuilder create() {
        return new PathBuilder();
    }

    private PathFactory() {
    }
}
