/* Stands in for Compose's lazy list state: first visible item, interactions, and the list's view hooks. */
package unnamed;

import java.util.ArrayList;

public final class ListState {
    /** Index of the first visible item. */
    public final MutableValue position = EffectUtils.createMutableState(0);
    public final ArrayList interactions = new ArrayList();
    /** Keys of the items composed in the last pass. */
    public final ArrayList prefetch = new ArrayList();
    /** Targets the list's view; remeasurement and layoutAwaiter attach it too. */
    public final ElementTarget beyondBounds = new ElementTarget();
    public final UiModifier remeasurement = (UiModifier) beyondBounds.modifier;
    public final UiModifier layoutAwaiter = EmptyModifier.INSTANCE;
}
