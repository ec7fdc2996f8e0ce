/*
 * Reads both fields from their state holders and either builds a local AuthError or calls the auth
 * service. Whichever result comes back goes through AuthResultHandler.handle together with the
 * same state holders.
 */
package unnamed

// Checks the entered email and password, passes them on to the auth service,
// hands the result to the result handler and then clears the loading flag.
class SignInCoroutine(
    private val repository: AuthModel,
    private val emailState: sb1,
    private val passwordState: sb1,
    private val activeRepository: TaskScope,
    private val errorState: sb1,
    private val loadingState: sb1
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
        AuthResultHandler.handle(
            activeRepository,
            errorState,
            emailState,
            passwordState,
            repository,
            check as AuthResult
        )
        // Runs only after handle returns, so an exception above leaves loadingState unchanged.
        loadingState.value = false
    }
}
