/*
 * Two untyped slots e and h. As a request queue, e is the cache and h the network, and h()
 * starts the queue by readying its cache.
 */
package unnamed;

public class nt1 {
    public Object e;
    public Object h;

    public nt1(Object e, Object h) {
        this.e = e;
        this.h = h;
    }

    public void h() {
        ((kd3) e).a();
    }
}
