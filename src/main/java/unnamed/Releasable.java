/*
 * Something holding a resource that release gives back.
 */
package unnamed;

public interface Releasable {
    void release();
}
