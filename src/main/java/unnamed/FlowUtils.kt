package unnamed

object FlowUtils {
    /** A new state flow holding [initial]. */
    fun mutableState(initial: Any?) = UserStateFlow(initial)
}
