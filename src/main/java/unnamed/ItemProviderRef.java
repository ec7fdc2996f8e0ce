/* Reads the current item provider of a lazy list. */
package unnamed;

public interface ItemProviderRef {
    Object get();
}
