/*
 * Resumes a waiting coroutine with an empty resource when the task it listens to is cancelled, so
 * the coroutine does not stay suspended.
 */
package lorsanix.hiitmusic.data.firebase

import com.google.android.gms.tasks.OnCanceledListener
import lorsanix.hiitmusic.core.Resource
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class SaveRutinaCompartidaCancelListener(
    private val continuation: CancellableContinuation<Resource<String>>,
) : OnCanceledListener {
    override fun onCanceled() {
        continuation.resume(Resource.Empty(true))
    }

}
