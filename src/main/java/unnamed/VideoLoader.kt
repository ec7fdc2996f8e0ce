package unnamed

/**
 * Loads a native video ad; `state.config` is the video view config from the ad, if it sent one.
 */
class VideoLoader {
    @JvmField
    val state = State()

    class State {
        @JvmField
        @Volatile
        var config: Any? = null
    }
}
