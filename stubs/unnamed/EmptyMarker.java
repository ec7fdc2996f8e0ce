/* Stands in for the Compose runtime's empty-slot marker. */
package unnamed;

public final class EmptyMarker {
}
