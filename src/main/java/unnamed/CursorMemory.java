package unnamed;

/** Remembers the x position a vertical move started from; horizontal moves clear it. */
public final class CursorMemory {
    public Float cachedX;
}
