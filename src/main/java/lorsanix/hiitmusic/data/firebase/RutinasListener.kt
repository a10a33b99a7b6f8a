/*
 * Maps each child of a snapshot to a routine tagged with its database key. It then resumes a
 * waiting coroutine with the list, or with the database error when the read is cancelled. Children
 * that fail to map are dropped without notice.
 */
package lorsanix.hiitmusic.data.firebase

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseException
import com.google.firebase.database.ValueEventListener
import lorsanix.hiitmusic.domain.model.RutinaNewkt
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class RutinasListener(private val continuation: CancellableContinuation<List<RutinaNewkt>>) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        val rutinas: MutableList<RutinaNewkt> = arrayListOf()
        for (ds in snapshot.children) {
            try {
                val rutinaNew = ds.getValue(RutinaNewkt::class.java)
                if (rutinaNew != null) {
                    rutinaNew.id = ds.key.toString()
                    rutinas.add(rutinaNew)
                }
            } catch (e: DatabaseException) {
                // unreadable entries are skipped
            }
        }
        // Reversing before the stable sort leaves routines with equal position in reverse snapshot
        // order. For example, children A and B, both at position 1, come out as B, A.
        rutinas.reverse()
        if (rutinas.size > 1) {
            rutinas.sortWith(RutinaPositionComparator())
        }
        continuation.resume(rutinas)
    }

    override fun onCancelled(error: DatabaseError) {
        continuation.resumeWithException(error.toException())
    }
}
