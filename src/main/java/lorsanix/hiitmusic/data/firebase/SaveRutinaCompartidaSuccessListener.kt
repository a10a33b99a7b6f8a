/*
 * On a successful document add, stores the new document id in the caller's shared Ref and records
 * it through the repository's addDescargaUsuarioFS. It then resumes the waiting coroutine with
 * that id as a success. The repository call runs before the coroutine resumes.
 */
package lorsanix.hiitmusic.data.firebase

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentReference
import lorsanix.hiitmusic.core.Resource
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

class SaveRutinaCompartidaSuccessListener(
    private val key: Ref.ObjectRef<String?>,
    private val repo: RepoImpl,
    private val continuation: CancellableContinuation<Resource<String>>,
) : OnSuccessListener<DocumentReference> {
    override fun onSuccess(documentReference: DocumentReference) {
        key.element = documentReference.id
        repo.addDescargaUsuarioFS(key.element!!)
        continuation.resume(Resource.Success(key.element!!))
    }
}
