package unnamed;

/** One entry of a text menu. */
public abstract class MenuItem {
}
