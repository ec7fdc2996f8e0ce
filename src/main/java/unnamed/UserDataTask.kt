/*
 * Deletes or reads back one user's node at users/<userId> in Firebase Realtime Database, with the
 * constructor's mode picking the branch. The read branch walks the node's "levels" children and
 * its "progress" child, using the static ProfileRepository.readInt helper to pull numbers.
 */
package unnamed

import com.google.firebase.database.FirebaseDatabase
import kotlinx.coroutines.tasks.await

class UserDataTask(
    private val repository: ProfileRepository,
    private val userId: String,
    private val mode: Int
) {
    /**
     * Mode 0 deletes the user's node and returns true. Any other mode reads the
     * node back as a [CloudProgress], which is empty when the node doesn't exist.
     */
    suspend fun invokeSuspend(): Any {
        // Each await suspends until the Firebase task finishes; a failed task throws out of
        // invokeSuspend instead of returning a value.
        return when (mode) {
            0 -> {
                val ref = FirebaseDatabase.getInstance()
                    .getReference("users/$userId")
                // Writing null to a location removes it together with all of its children.
                ref.setValue(null).await()
                true
            }
            else -> {
                val ref = FirebaseDatabase.getInstance()
                    .getReference("users/$userId")

                val snapshot = ref.get().await()

                if (!snapshot.exists()) {
                    CloudProgress()
                } else {
                    // LinkedHashMap keeps ids in the order the children are visited.
                    val perfectById = LinkedHashMap<Int, Int>()
                    val meterById = LinkedHashMap<Int, Int>()
                    val levels = snapshot.child("levels")
                    for (data in levels.children) {
                        val key = data.key
                        // Child keys that aren't integers are skipped, so "abc" is ignored while
                        // "12" becomes id 12.
                        val id = key?.toIntOrNull() ?: continue
                        // A level may carry only "s" or only "m", so the two maps can hold
                        // different ids.
                        ProfileRepository.readInt(data, "s")?.let { perfectById[id] = it.toInt() }
                        ProfileRepository.readInt(data, "m")?.let { meterById[id] = it.toInt() }
                    }
                    val proRepo = snapshot.child("progress")
                    val storedMax = ProfileRepository.readInt(proRepo, "maxLevel")?.toInt()
                    // A missing or too-small maxLevel is clamped to 1: absent gives 1, 0 gives 1,
                    // 7 stays 7.
                    val restoredMax = maxOf(storedMax ?: 1, 1)
                    CloudProgress(restoredMax, perfectById, meterById)
                }
            }
        }
    }
}
