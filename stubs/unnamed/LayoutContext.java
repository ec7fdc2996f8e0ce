/* Stands in for Compose UI's layout context local (density and the like); views bring their own. */
package unnamed;

public final class LayoutContext {
}
