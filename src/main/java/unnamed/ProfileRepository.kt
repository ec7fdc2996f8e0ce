package unnamed

import com.google.firebase.database.DataSnapshot

/**
 * Keeps this device's level progress in step with users/<uid> in the realtime database, publishes
 * where that stands as a status flow, and turns sign-in outcomes into the account screen's results.
 */
class ProfileRepository(private val session: AuthSessionManager, @JvmField val progress: LevelProgress) {
    private val status = UserStateFlow(SyncStatus.NotSynced)

    @JvmField
    val statusFlow = ReadOnlyUserState(status)

    /** Attaches the email credential to the signed-in guest, or signs in with it when it has an account. */
    suspend fun authenticate(credential: LoginCredential): SyncResult = toResult(session.linkCredential(credential))

    /** A link keeps this device's account (saved); signing in to another account merges into it. */
    fun toResult(outcome: AuthOutcome): SyncResult = when (outcome) {
        is AccountLinked -> SyncSaved()
        is SignedIn -> SyncMerged()
        is AuthError -> outcome
        else -> SyncIdle.INSTANCE
    }

    /** Signs in as a guest when nobody is, merges the cloud copy into local progress and uploads the result. */
    suspend fun sync(): SyncResult {
        val user = session.ensureSignedIn()
        if (user == null) {
            status.set(SyncStatus.Offline)
            return SyncFailed("Could not sign in")
        }
        status.set(SyncStatus.Syncing)
        return try {
            progress.merge(UserDataTask(this, user.uid, 1).invokeSuspend() as CloudProgress)
            ProfileUploadJob(user, progress, this).upload()
            status.set(SyncStatus.Synced)
            SyncSaved()
        } catch (e: Exception) {
            status.set(SyncStatus.Offline)
            SyncFailed(e.message ?: "Could not sync")
        }
    }

    /** Deletes the user's cloud progress, then the account; the session goes on as a new guest. */
    suspend fun deleteAccount(): Result<Unit> {
        val uid = AuthSessionManager.firebaseAuth().currentUser?.info?.uid ?: return Result.success(Unit)
        UserDataTask(this, uid, 0).invokeSuspend()
        status.set(SyncStatus.NotSynced)
        return session.deleteAccount()
    }

    companion object {
        /** The child's value as a number, or null when it is missing or not a number. */
        @JvmStatic
        fun readInt(snapshot: DataSnapshot, key: String): Number? = snapshot.child(key).value as? Number
    }
}
