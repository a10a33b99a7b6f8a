package lorsanix.hiitmusic.presentation.menu.historial

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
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
     * Each call creates a new LiveData that mirrors the repository's history.
     */
    fun fetchHistorial(): LiveData<List<LogSession>> {
        val listHistorial = MutableLiveData<List<LogSession>>()
        // observeForever has no lifecycle owner, so this forwarding keeps running without a view.
        repo.getHistorial().observeForever { list ->
            listHistorial.value = list
        }
        return listHistorial
    }

    fun removeLog(idLog: String){
        repo.removeLog(idLog)
    }

}
