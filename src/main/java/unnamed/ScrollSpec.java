package unnamed;

/** The animation an animated scroll runs; a single frame does not read it. */
public final class ScrollSpec {
}
