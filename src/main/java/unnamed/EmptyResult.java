/*
 * The one empty result.
 */
package unnamed;

public enum EmptyResult {
    INSTANCE
}
