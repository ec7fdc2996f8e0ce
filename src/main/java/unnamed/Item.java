/*
 * An entry offered to a filter; FilteredItem marks the ones the filter drops.
 */
package unnamed;

public interface Item {
}
