/* Stands in for Compose's lazy-list item provider reference: reads the current provider. */
package unnamed;

public interface ItemProviderRef {
    Object get();
}
