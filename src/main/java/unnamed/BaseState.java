/*
 * A state a queue can be in; ReadyState is the one it can be used in.
 */
package unnamed;

public abstract class BaseState {
}
