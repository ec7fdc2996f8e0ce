/*
 * Base of the adapters an AdapterFactory creates; subclasses hold the state they adapt.
 */
package unnamed;

public abstract class Adapter {
}
