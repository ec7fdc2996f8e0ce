/* Stands in for one saveable-state registry: the values saved under its key when it leaves. */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class RegistryEntry {
    public final Map values = new HashMap();
}
