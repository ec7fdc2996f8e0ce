/* Stands in for Compose's mutable vector. */
package unnamed;

import java.util.ArrayList;

public final class MutableVector extends ArrayList<Object> {
}
