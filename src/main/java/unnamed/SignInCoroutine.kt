/*
 * Reads both fields from their state holders and either builds a local AuthError or calls the auth
 * service. Whichever result comes back goes through UiHelpers.onSyncResult together with the
 * same state holders.
 */
package unnamed

// Checks the entered email and password, passes them on to the auth service,
// hands the result to the result handler and then clears the loading flag.
class SignInCoroutine(
    private val repository: AccountState,
    private val emailState: MutableValue,
    private val passwordState: MutableValue,
    private val activeRepository: TaskScope,
    private val errorState: MutableValue,
    private val loadingState: MutableValue
) {
    suspend fun invokeSuspend() {
        val auth = repository.authService
        val email = emailState.value as String
        val password = passwordState.value as String
        val check = if (email.isBlank() || password.length < 6) {
            AuthError("Enter an email and a password of at least 6 characters")
        } else {
            val trimmed = email.trim()
            auth.authenticate(
                AuthRequest(
                    trimmed,
                    password,
                    null,
                    null,
                    false
                )
            )
        }
        UiHelpers.onSyncResult(
            activeRepository,
            errorState,
            emailState,
            passwordState,
            repository,
            check as SyncResult
        )
        // Runs only after handle returns, so an exception above leaves loadingState unchanged.
        loadingState.value = false
    }
}
