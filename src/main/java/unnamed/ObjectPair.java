/*
 * Two untyped slots first and second. As a request queue, first is the cache and second the
 * network, and startQueue() starts the queue by readying its cache.
 */
package unnamed;

public class ObjectPair {
    public Object first;
    public Object second;

    public ObjectPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public void startQueue() {
        ((DiskBasedCache) first).initialize();
    }
}
