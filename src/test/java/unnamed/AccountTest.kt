/*
 * Account and cloud progress, through the project's own classes, with the in-memory
 * auth and database stand-ins behind them.
 */
package unnamed

import android.accounts.Account
import android.accounts.AccountManager
import android.content.ContextWrapper
import android.content.res.Resources
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock

/**
 * Runs under Robolectric, so AccountManager, SystemClock and resources work on the JVM; each test
 * builds its session through signedOut.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The database the tests seed through getReference and check with db.read, which takes the
     * path as a list of keys.
     */
    private val db = FirebaseDatabase.getInstance()

    /** A session with nobody signed in (the auth stand-in lives as long as the test JVM). */
    private fun signedOut(): AuthSessionManager = runBlocking {
        // Signs in a guest and then deletes it, so the manager built next starts with no current
        // user, as the first test asserts.
        val auth = FirebaseAuth.getInstance()
        awaitTask(auth.signInAnonymously())
        awaitTask(auth.currentUser!!.delete())
        AuthSessionManager(context)
    }

    private fun email(address: String, password: String) = AuthRequest(address, password, null, null, false)

    /**
     * Reads the current user from the session's state, which these tests treat as a StateFlow
     * holding UserData or null.
     */
    private fun user(session: AuthSessionManager) = (session.state as StateFlow<*>).value as UserData?

    @Test
    fun guestSessionIsPublishedAsFlow() = runBlocking {
        val session = signedOut()
        assertNull(user(session))
        // With nobody signed in, ensureSignedIn makes a guest and publishes it on the state flow;
        // a second call returns the same uid, not a new guest.
        val guest = session.ensureSignedIn()!!
        assertTrue(guest.guest)
        assertEquals(guest.uid, user(session)!!.uid)
        assertEquals(guest.uid, session.ensureSignedIn()!!.uid)
        // A one-space email and an empty display name both come out as null.
        val built = AuthSessionManager.buildUser(AccountUser(UserData("u1", false, " ", "")))
        assertNull(built.email)
        assertNull(built.displayName)
    }

    @Test
    fun emailSignInChecksFieldsThenLinksAndSyncs() = runBlocking {
        signedOut()
        val account = AccountState(context)
        val guest = account.auth.ensureSignedIn()!!
        // The blank email makes the first run fail the field check; busy starts true to show that
        // this failure path clears it.
        val email = EffectUtils.createMutableState(" ")
        val password = EffectUtils.createMutableState("secret1")
        val message = EffectUtils.createMutableState(null)
        val busy = EffectUtils.createMutableState(true)
        // Unconfined runs launched work on the calling thread instead of posting it to another
        // dispatcher.
        val scope = object : TaskScope {
            override val coroutineContext = Dispatchers.Unconfined
        }
        SignInCoroutine(account, email, password, scope, message, busy).invokeSuspend()
        assertEquals("Enter an email and a password of at least 6 characters", message.value)
        assertEquals(false, busy.value)

        email.value = " a2@example.com "
        SignInCoroutine(account, email, password, scope, message, busy).invokeSuspend()
        assertEquals("Saved. Your progress is backed up.", message.value)
        assertEquals("", email.value)
        assertEquals("a2@example.com", user(account.auth)!!.email)
        // the SyncJob launched by onSyncResult uploaded the linked account's progress
        assertEquals("email", db.read(listOf("users", guest.uid, "profile", "provider")))
        assertEquals(SyncStatus.Synced, (account.sync.statusFlow as StateFlow<*>).value)
    }

    @Test
    fun serviceErrorsBecomeMessages() = runBlocking {
        val session = signedOut()
        session.ensureSignedIn()
        // A three-character password is refused, and the service's message comes back as an
        // AuthError.
        assertEquals("Password should be at least 6 characters",
            (session.linkCredential(email("weak@example.com", "123")) as AuthError).message)
        assertTrue(session.linkCredential(email("taken@example.com", "secret1")) is AccountLinked)
        // a new guest linking the same email collides and falls back to signing in
        awaitTask(FirebaseAuth.getInstance().signInAnonymously())
        assertFalse((session.linkCredential(email("taken@example.com", "secret1")) as SignedIn).user.guest)
        // A fresh guest using the taken email with the wrong password gets the wrong-password
        // message, not a sign-in.
        awaitTask(FirebaseAuth.getInstance().signInAnonymously())
        assertEquals("Wrong password for that email",
            (session.linkCredential(email("taken@example.com", "wrong12")) as AuthError).message)
        // signIn with an email that was never registered reports the account as gone.
        assertEquals("That account no longer exists",
            (session.signIn(email("nobody@example.com", "secret1")) as AuthError).message)
    }

    @Test
    fun googleSignInCancelsWithoutAccountThenLinks() = runBlocking {
        val session = signedOut()
        session.ensureSignedIn()
        // With no Google account on the device, signInWithGoogle returns AuthCancelled rather than
        // an error.
        assertEquals(AuthCancelled, session.signInWithGoogle(context))
        // Adds a com.google account to the shadow AccountManager, so the next attempt finds it and
        // links it to the current guest.
        shadowOf(AccountManager.get(context)).addAccount(Account("g3@example.com", "com.google"))
        val linked = session.signInWithGoogle(context) as AccountLinked
        assertEquals("g3@example.com", linked.user.email)
        assertFalse(user(session)!!.guest)

        // Wraps the context so every string resource reads as empty, which leaves the manager with
        // an empty client id.
        val noClientId = object : ContextWrapper(context) {
            override fun getResources(): Resources = object : Resources(
                context.assets, context.resources.displayMetrics, context.resources.configuration
            ) {
                override fun getString(id: Int) = ""
            }
        }
        // Building the manager and signing in both run inside runCatching, so the test only needs
        // one of them to throw IllegalArgumentException.
        val failure = runCatching { AuthSessionManager(noClientId).signInWithGoogle(context) }.exceptionOrNull()
        assertTrue(failure is IllegalArgumentException)
    }

    @Test
    fun deleteAccountRemovesUserAndCloudNode() = runBlocking {
        val session = signedOut()
        val repository = ProfileRepository(session, LevelProgress())
        val old = session.ensureSignedIn()!!
        // Seeds users/<uid> with progress, so its removal can be seen.
        db.getReference("users/${old.uid}").setValue(mapOf("progress" to mapOf("maxLevel" to 3)))
        // Kind 0 deletes the user's whole cloud node and answers true; reading users/<uid> then
        // gives null.
        assertEquals(true, UserDataTask(repository, old.uid, 0).invokeSuspend())
        assertNull(db.read(listOf("users", old.uid)))
        assertTrue(session.deleteAccount().isSuccess)
        // After deleteAccount the session still holds a user, but with a different uid.
        assertNotEquals(old.uid, user(session)!!.uid)
    }

    @Test
    fun deleteNeedsRecentLogin() = runBlocking {
        val session = signedOut()
        val old = session.ensureSignedIn()!!
        // Moves the clock six minutes past sign-in, so the login no longer counts as recent;
        // deleteAccount fails and the same uid stays signed in.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(6))
        assertEquals("Sign in again before deleting your account", session.deleteAccount().exceptionOrNull()!!.message)
        assertEquals(old.uid, user(session)!!.uid)
    }

    @Test
    fun uploadWritesOneUpdateAndReadsBack() = runBlocking {
        val progress = LevelProgress()
        progress.maxLevel = 5
        progress.starsByLevel[3] = 2
        progress.starsByLevel[4] = 3
        progress.mistakesByLevel[3] = 1
        // Level 9 has mistakes but no stars and lies above maxLevel 5; level 3 has both.
        progress.mistakesByLevel[9] = 7
        val repository = ProfileRepository(signedOut(), progress)
        assertTrue(ProfileUploadJob(UserData("u5", true, null, "Ann"), progress, repository).upload())
        assertEquals("anonymous", db.read(listOf("users", "u5", "profile", "provider")))
        // totalStars is the sum of stars over the levels: 2 + 3 = 5.
        assertEquals(5L, db.read(listOf("users", "u5", "progress", "totalStars")))
        assertTrue(db.read(listOf("users", "u5", "profile", "lastSeen")) is Long)
        // Level 9 is not uploaded, so reading back returns mistakes only for level 3.
        assertNull(db.read(listOf("users", "u5", "levels", "9")))
        // Kind 1 reads the uploaded progress back as a CloudProgress.
        val back = UserDataTask(repository, "u5", 1).invokeSuspend() as CloudProgress
        assertEquals(5, back.maxLevel)
        assertEquals(mapOf(3 to 2, 4 to 3), back.stars)
        assertEquals(mapOf(3 to 1), back.mistakes)
    }

    @Test
    fun readBackSkipsOddKeysAndClampsLevel() = runBlocking {
        val repository = ProfileRepository(signedOut(), LevelProgress())
        // A uid with no node reads back as maxLevel 1 with empty stars.
        val empty = UserDataTask(repository, "missing", 1).invokeSuspend() as CloudProgress
        assertEquals(1, empty.maxLevel)
        assertTrue(empty.stars.isEmpty())
        // Seeds a non-numeric level key, a level that has mistakes only, and a maxLevel of 0.
        db.getReference("users/u6").setValue(mapOf(
            "levels" to mapOf("2" to mapOf("s" to 3L), "abc" to mapOf("s" to 1L), "7" to mapOf("m" to 4L)),
            "progress" to mapOf("maxLevel" to 0L)))
        // Key abc is skipped, level 7 counts only for mistakes, and maxLevel 0 is raised to 1.
        val back = UserDataTask(repository, "u6", 1).invokeSuspend() as CloudProgress
        assertEquals(1, back.maxLevel)
        assertEquals(mapOf(2 to 3), back.stars)
        assertEquals(mapOf(7 to 4), back.mistakes)
    }

    @Test
    fun phoneCodeSentAndRetrievalTimeout() {
        val client = PhoneAuthClient()
        val callback = PhoneAuthCallbacks(client)
        val followUp = PhoneAuthCallbacks(client)
        val phone = AuthSessionManager(20, callback, followUp, PhoneAuthCallbacks(client))
        // A response carrying a code puts the code and its 60-second expiry into the client's
        // pending map, under the phone number.
        phone.onPhoneCodeSent(PhoneVerificationResponse("123456", "session-1", 60L, "+15550100", null, null))
        assertEquals("123456", client.pending["+15550100"]!!.code)
        assertEquals(60L, client.pending["+15550100"]!!.expiresIn)
        // A response with no code but with a captcha token fails the first callback with status
        // 17025 and that token, and stores nothing for the number.
        phone.onPhoneCodeSent(PhoneVerificationResponse(null, null, 0L, "+15550101", "captcha-token", "blocked"))
        assertEquals(17025, callback.failureStatus.statusCode)
        assertEquals("captcha-token", callback.failure.token)
        assertNull(client.pending["+15550101"])
        // The timeout goes to the second callback with its verification id, not to the first.
        phone.onRetrievalTimeout("verification-1")
        assertEquals("verification-1", followUp.timedOutId)
    }
}
