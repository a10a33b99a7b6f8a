/*
 * Picks one phrase from a finished Firestore query and hands it to a suspended coroutine. On
 * success it reads the "frase" field of each returned document and resumes with one of them chosen
 * at random, or with null when there are no documents.
 */
package lorsanix.hiitmusic.data.firebase

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class CargarTweetsCompleteListener<TResult>(private val continuation: CancellableContinuation<String?>) : OnCompleteListener<QuerySnapshot> {
    override fun onComplete(task: Task<QuerySnapshot>) {
        // A failed task resumes the continuation with its exception.
        if (task.isSuccessful) {
            val listaTweets = arrayListOf<String?>()
            for (document in task.result!!) {
                val frase = document.getString("frase")
                listaTweets.add(frase)
            }
            if (listaTweets.isNotEmpty()) {
                // A document without the field adds null to the list; if that entry is picked,
                // toString turns it into the text "null" rather than a null result.
                continuation.resume(listaTweets.random().toString())
            } else {
                continuation.resume(null)
            }
        } else {
            continuation.resumeWithException(task.exception ?: IllegalStateException("Query failed"))
        }
    }
}
