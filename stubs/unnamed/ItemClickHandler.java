/* Stands in for the lazy list's item-level handler passed to its measure policy. */
package unnamed;

public interface ItemClickHandler {
}
