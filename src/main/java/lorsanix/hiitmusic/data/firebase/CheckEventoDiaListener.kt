/*
 * Reads the children of a Realtime Database snapshot into a Ref that the caller also holds, then
 * resumes a waiting coroutine. Each readable child overwrites the Ref, so the last child wins.
 */
package lorsanix.hiitmusic.data.firebase

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseException
import com.google.firebase.database.ValueEventListener
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

class CheckEventoDiaListener(private val diaRealizado: Ref.ObjectRef<String?>, private val continuation: CancellableContinuation<String>) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        for (ds in snapshot.children) {
            try {
                diaRealizado.element = ds.value.toString()
            } catch (e: DatabaseException) {
                // unreadable entries are skipped
            }
        }
        // If there are no children and the Ref held nothing before, the coroutine gets an empty
        // string instead of null.
        continuation.resume(diaRealizado.element ?: "")
    }

    override fun onCancelled(error: DatabaseError) {
        continuation.resumeWithException(error.toException())
    }
}
