/*
 * Builds a flat map of slash-separated child paths under users/<uid>: sign-in provider, profile
 * fields, level progress, and per-level stars and mistakes. It sends these as one multi-path
 * update to the realtime database and suspends until the write task finishes. First the map is
 * converted to plain values. Each path is then validated and parsed into a node, and the sorted
 * paths are checked so that none is an ancestor of another. The result is scheduled as a merge on
 * the reference's repo.
 */
package unnamed

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.TreeMap
import java.util.regex.Pattern

class ProfileUploadJob(
    private val profile: UserData,
    private val progress: LevelProgress,
    private val repository: ProfileRepository,
) {
    suspend fun upload(): Boolean {
        // Anonymous takes precedence over email, and a non-anonymous profile with no email is
        // reported as google.
        val provider = when {
            profile.isAnonymous -> "anonymous"
            profile.email != null -> "email"
            else -> "google"
        }

        // The same token is written to both lastSeen and updatedAt.
        val serverTimeToken = ServerTime.TIMESTAMP
        val payload = linkedMapOf<String, Any?>(
            "profile/provider" to provider,
            "profile/email" to profile.email,
            "profile/name" to profile.displayName,
            "profile/lastSeen" to serverTimeToken,
            "progress/maxLevel" to progress.maxLevel,
            "progress/totalStars" to progress.totalStars(),
            "progress/updatedAt" to serverTimeToken,
        )

        for ((levelKey, rawStars) in progress.starsByLevel) {
            val level = levelKey.toInt()
            val stars = rawStars.toInt()
            payload["levels/$level/s"] = stars
            // Mistakes are written only for levels that also have a star entry, and a level with
            // no mistakes value gets no m child.
            progress.mistakesByLevel[level]?.let { mistakes ->
                payload["levels/$level/m"] = mistakes.toInt()
            }
        }

        val reference = RealtimeDb.instance().reference("users/${profile.uid}")
        val converted = ValueMapper.toPlain(payload)
        Asserts.verify(converted is Map<*, *>)
        val updates = converted as Map<*, *>
        val basePath = reference.path
        val pathPattern: Pattern = WriteRules.INVALID_PATH
        val parsed = TreeMap<DbPath, DataNode>()
        for ((key, value) in updates) {
            val childPath = DbPath(key as String)
            PathValidator(basePath.child(childPath)).validate(value)
            val lastKey = if (!childPath.isEmpty()) childPath.lastSegment().name else ""
            // Only .sv and .value are rejected as the last segment; .priority is accepted and
            // parsed into a priority node instead.
            if (lastKey == ".sv" || lastKey == ".value") {
                throw DbException("Path '$childPath' contains disallowed child name: $lastKey")
            }
            val node = if (lastKey == ".priority") {
                PriorityNodes.parse(childPath, value)
            } else {
                JsonNodes.fromValue(value, BlankNode.INSTANCE)
            }
            WriteRules.checkWritable(value)
            parsed[childPath] = node
        }

        // paths are sorted, so an ancestor always comes right before its descendants
        var previous: DbPath? = null
        // For example, keys levels/3 and levels/3/s in one update make this loop throw.
        for (childPath in parsed.keys) {
            Asserts.verify(previous == null || previous.compareWith(childPath) < 0)
            if (previous != null && previous.isAncestorOf(childPath)) {
                throw DbException("Path '$previous' is an ancestor of '$childPath' in an update.")
            }
            previous = childPath
        }

        val merge = MergeWrite.fromPaths(parsed)
        val source = TaskCompletionSource<Void>()
        val listener = TaskListener(source)
        val task: Task<Void> = source.task
        val pending = PendingTask(task, listener)
        reference.repo.schedule(RefAction(reference, merge, pending, updates, 0))
        awaitTask(task)
        // The method never returns false, because every validation failure above throws
        // DbException instead.
        return true
    }
}
