package unnamed

import kotlinx.coroutines.flow.StateFlow

/** The read-only side of a [UserStateFlow], collected by the account screen. */
class ReadOnlyUserState(source: UserStateFlow) : StateSource, StateFlow<Any?> by source.flow
