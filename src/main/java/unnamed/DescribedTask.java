/*
 * A continuation that describes itself in toString, so safeToString shows that text unchanged.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class DescribedTask implements Continuation {
    @Override
    public abstract String toString();
}
