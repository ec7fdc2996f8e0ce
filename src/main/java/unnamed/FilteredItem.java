/*
 * An Item the item filter (MultiActionHandler kind 1) turns away.
 */
package unnamed;

public class FilteredItem implements Item {
}
