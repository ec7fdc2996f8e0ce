package unnamed

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.tasks.await

/** Suspends until [task] finishes and gives its result; a failed task throws its exception. */
suspend fun awaitTask(task: Task<*>): Any? = task.await()
