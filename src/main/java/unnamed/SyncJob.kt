package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The account screen's coroutine bodies, by kind: 0 sync, 1 email sign-in (SignInAction),
 * 2 back up now (SignedInAction), 3 attach a Google account (AttachAccountAction), 4 delete the
 * account (DialogConfirmAction). Kinds 1-4 clear their action's busy flag when done.
 */
class SyncJob(private val account: AccountState, private val action: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> account.sync.sync()
            1 -> {
                val a = action as SignInAction
                SignInCoroutine(account, a.email, a.password, a.scope, a.message, a.busy).invokeSuspend()
            }
            2 -> {
                val a = action as SignedInAction
                a.message.value = (account.sync.sync() as? SyncFailed)?.message
                a.busy.value = false
            }
            3 -> {
                val a = action as AttachAccountAction
                val result = account.sync.toResult(account.auth.signInWithGoogle(a.activity))
                UiHelpers.onSyncResult(a.scope, a.message, a.email, a.password, account, result)
                a.busy.value = false
            }
            else -> {
                val a = action as DialogConfirmAction
                a.message.value = account.sync.deleteAccount().exceptionOrNull()?.message
                a.busy.value = false
            }
        }
    }
}
