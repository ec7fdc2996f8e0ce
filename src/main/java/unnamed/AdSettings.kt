package unnamed

/**
 * Settings of the signal collection: which signals are collected.
 */
class AdSettings(@JvmField val signals: Set<String>)
