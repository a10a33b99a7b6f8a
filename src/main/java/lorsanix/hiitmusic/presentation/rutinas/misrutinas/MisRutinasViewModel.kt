/*
 * Connects the routines screen to the Firebase-backed repository: it loads the user's routines and
 * passes delete, reorder and save calls straight through. fetchMisRutinas hands back a LiveData at
 * once and fills it only after the coroutine fetch finishes. Timer info is written through the
 * data-store use cases in the background.
 */
package lorsanix.hiitmusic.presentation.rutinas.misrutinas

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import lorsanix.hiitmusic.auth.AuthViewModel
import lorsanix.hiitmusic.data.firebase.RepoImpl
import lorsanix.hiitmusic.domain.model.CronoInfo
import lorsanix.hiitmusic.domain.model.RutinaNewkt
import lorsanix.hiitmusic.domain.usecase.DataStoreUseCases
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@HiltViewModel
class MisRutinasViewModel @Inject constructor(
    val repo: RepoImpl,
    private val dataStoreUseCases: DataStoreUseCases
    ) : AuthViewModel() {

    /**
     * Each call makes a new LiveData and starts a new fetch, so observers must use the returned
     * instance; its value stays null until the fetch completes.
     */
    fun fetchMisRutinas(): LiveData<List<RutinaNewkt>> {
        val listMisRutinasLiveData = MutableLiveData<List<RutinaNewkt>>()
        Log.d("pruebina", "fetchMisRutinas antes de repo - contenido livedata:" + listMisRutinasLiveData.value?.size)
        viewModelScope.launch {
            // Calling async and then await right away just runs the fetch in sequence inside this
            // coroutine.
            val resultDeferred = async {
                repo.getMisRutinas()
            }
            val misRutinas = resultDeferred.await()
            Log.d("pruebina", "coroutine devuelve - contenido livedata:" + misRutinas.size)
            // Assigning value directly works because viewModelScope runs on the main thread; if
            // the view model is cleared first, the LiveData is never set.
            listMisRutinasLiveData.value = misRutinas
        }
        return listMisRutinasLiveData
    }

    fun eliminarRutinaFB(rutina: RutinaNewkt){
        repo.eliminarRutina(rutina)
    }

    fun updateRutinaPosition(positionsMap: Map<String, Int>) {
        repo.updateRutinasPosition(positionsMap)
    }

    fun saveRutina(rutina: RutinaNewkt, idRutina: String):String{
        return repo.saveRutina(rutina, idRutina)
    }

    /**
     * The write runs asynchronously, so the caller gets no signal of when it finishes.
     */
    fun putCronoInfo(cronoInfo: CronoInfo) {
        viewModelScope.launch {
            dataStoreUseCases.putCronoInfo.invoke(cronoInfo)
        }
    }
}
