/* Stands in for Compose's fling behavior; views fling by themselves. */
package unnamed;

public interface ScrollBehavior {
}
