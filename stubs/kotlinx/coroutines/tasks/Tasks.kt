/*
 * Stand-in for kotlinx-coroutines-play-services' Task.await(): suspends until the Play services
 * task finishes, then returns its result or throws its exception.
 */
package kotlinx.coroutines.tasks

import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

@Suppress("UNCHECKED_CAST")
suspend fun <T> Task<T>.await(): T {
    if (isComplete) {
        exception?.let { throw it }
        return result as T
    }
    return suspendCancellableCoroutine { cont ->
        addOnCompleteListener { task ->
            val error = task.exception
            if (error == null) cont.resume(task.result as T) else cont.resumeWithException(error)
        }
    }
}
