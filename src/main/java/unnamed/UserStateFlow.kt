package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** A state flow with a writer's `set`; observers get it through [ReadOnlyUserState]. */
class UserStateFlow(initial: Any?) {
    val flow = MutableStateFlow(initial)

    fun set(value: Any?) {
        flow.value = value
    }
}
