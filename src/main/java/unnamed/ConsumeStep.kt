package unnamed

/** One suspending step of a run: takes an amount and returns the amount it used, a Number. */
fun interface ConsumeStep {
    suspend operator fun invoke(delta: Float): Any?
}
