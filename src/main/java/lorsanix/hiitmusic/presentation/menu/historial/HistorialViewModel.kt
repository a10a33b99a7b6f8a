/*
 * Exposes the repository's session history as LiveData and forwards deletions to the repository by
 * log id.
 */
package lorsanix.hiitmusic.presentation.menu.historial

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import lorsanix.hiitmusic.auth.AuthViewModel
import lorsanix.hiitmusic.data.firebase.RepoImpl
import lorsanix.hiitmusic.domain.model.LogSession

import javax.inject.Inject

@HiltViewModel
class HistorialViewModel @Inject constructor(
    private val repo: RepoImpl
) : AuthViewModel() {

    /**
     * Each call wraps repo.getHistorial() in a new MediatorLiveData that copies every list it
     * emits.
     */
    fun fetchHistorial(): LiveData<List<LogSession>> {
        val listHistorial = MediatorLiveData<List<LogSession>>()
        // The source is only observed while the returned LiveData has active observers.
        listHistorial.addSource(repo.getHistorial()) { list ->
            listHistorial.value = list
        }
        return listHistorial
    }

    /**
     * Returns nothing; no result of the removal comes back from this call.
     */
    fun removeLog(idLog: String){
        repo.removeLog(idLog)
    }

}
