/*
 * The ready BaseState.
 */
package unnamed;

public class ReadyState extends BaseState {
}
