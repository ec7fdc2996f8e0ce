/* Stands in for the Compose runtime's Composer companion: the value of a slot never written. */
package unnamed;

public final class ComposerDefaults {
    public static final EmptyMarker EMPTY = new EmptyMarker();
}
