/*
 * Exposes repository notification reads as LiveData that first emits Resource.Loading, then the
 * repository result, or Resource.Failure if the call throws. The work runs on Dispatchers.IO.
 */
package lorsanix.hiitmusic.presentation.menu.notificaciones

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import lorsanix.hiitmusic.core.Resource
import lorsanix.hiitmusic.data.firebase.RepoImpl
import lorsanix.hiitmusic.domain.model.Notificacion
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject

@HiltViewModel
class NotificacionViewModel @Inject constructor(private val repo: RepoImpl) : ViewModel() {

    /**
     * This LiveData is built once per ViewModel, so the fetch runs when it is first observed and
     * is not repeated for later observers once it completes.
     */
    val fetchLastNotificacionDate: LiveData<Resource<List<Notificacion?>?>> =
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            emit(Resource.Loading())
            try {
                emit(repo.getLastNotificacions())
            } catch (e: Exception) {
                emit(Resource.Failure(e))
            }
        }

    /**
     * Each call returns a new LiveData, so every call starts its own fetch.
     */
    fun fetchMisNotificaciones(): LiveData<Resource<List<Notificacion?>?>?> {
        return liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            emit(Resource.Loading())
            try {
                emit(repo.getNotificaciones())
            } catch (e: Exception) {
                emit(Resource.Failure(e))
            }
        }
    }
}
