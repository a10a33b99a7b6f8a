/*
 * Reports whether data exists at the queried location. The waiting coroutine resumes with true or
 * false from the snapshot, or with the database error if the read is cancelled.
 */
package lorsanix.hiitmusic.data.firebase

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class SaveRutinaSiExisteListener(private val continuation: CancellableContinuation<Boolean>) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        continuation.resume(snapshot.exists())
    }

    override fun onCancelled(error: DatabaseError) {
        continuation.resumeWithException(error.toException())
    }
}
