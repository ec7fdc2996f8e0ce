package unnamed

/** The user closed the account picker; nothing changed. */
object AuthCancelled : AuthOutcome
