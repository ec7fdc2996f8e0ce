/*
 * Where AuthSessionManager.dispatch files an item: the first or second set (each also into the
 * third), or, for the _IF_FREE modes, the third set when the item has an owner and the first or
 * second otherwise.
 */
package unnamed

enum class DispatchMode { FIRST, SECOND, FIRST_IF_FREE, SECOND_IF_FREE }
