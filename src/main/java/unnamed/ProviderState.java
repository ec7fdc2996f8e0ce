/*
 * A provider's state object, shared by every node its factory builds.
 */
package unnamed;

public class ProviderState {
}
