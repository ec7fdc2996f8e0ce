package unnamed

/**
 * Flags of the lite SDK: whether its adapter creator is preferred, and its version (0 for none).
 */
object LiteSdkFlags {
    @JvmField
    val adapterCreatorEnabled = AdFlagKeys(true)

    @JvmField
    val liteSdkVersion = AdFlagKeys(0L)
}
