/*
 * A data encapsulation mechanism (DEM) of hybrid encryption, made by UiHelpers.createDemFromParams.
 */
package unnamed;

public interface DemHelper {
}
