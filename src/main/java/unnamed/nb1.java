/*
 * Is told of each element added to a batch.
 */
package unnamed;

public interface nb1 {
    void a(em0 element);
}
