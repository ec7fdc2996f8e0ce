/* Stands in for the Compose saveable-state holder: live registries by key, and states saved from gone ones. */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class StateRegistryHolder {
    public final ScatterMap registries = new ScatterMap();
    public final Map savedStates = new HashMap();
}
